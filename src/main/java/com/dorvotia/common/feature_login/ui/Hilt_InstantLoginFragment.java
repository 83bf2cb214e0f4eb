package com.dorvotia.common.feature_login.ui;


import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class that InstantLoginFragment extends. inject() casts this to InstantLoginFragment, so it
 * only works on instances of that subclass.
 */
public abstract class Hilt_InstantLoginFragment extends LoginParentFragment {
  private boolean injected = false;

  Hilt_InstantLoginFragment() {
    super();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((InstantLoginFragment_GeneratedInjector) generatedComponent()).injectInstantLoginFragment(UnsafeCasts.<InstantLoginFragment>unsafeCast(this));
    }
  }
}
