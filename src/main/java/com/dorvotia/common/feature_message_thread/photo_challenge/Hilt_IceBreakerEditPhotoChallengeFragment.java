package com.dorvotia.common.feature_message_thread.photo_challenge;

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that IceBreakerEditPhotoChallengeFragment extends. inject() casts this to
 * IceBreakerEditPhotoChallengeFragment, so it only works on instances of that subclass.
 */
public abstract class Hilt_IceBreakerEditPhotoChallengeFragment extends SafeTransactionBottomSheetDialogFragment {
  private boolean injected = false;

  Hilt_IceBreakerEditPhotoChallengeFragment() {
    super();
  }

  Hilt_IceBreakerEditPhotoChallengeFragment(int bgColor) {
    super(bgColor);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((IceBreakerEditPhotoChallengeFragment_GeneratedInjector) generatedComponent()).injectIceBreakerEditPhotoChallengeFragment(UnsafeCasts.<IceBreakerEditPhotoChallengeFragment>unsafeCast(this));
    }
  }
}
