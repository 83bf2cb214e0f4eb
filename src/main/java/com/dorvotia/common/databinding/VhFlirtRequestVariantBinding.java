/*
 * Binds the vh_flirt_request_variant layout, whose only exposed view is its root ProfileCardView.
 * The inflate overloads pass the root to bind. bind does no child lookups and stores the same root
 * object both as the root and as profileCard.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.dorvotia.common.component_profile_card_view.ProfileCardView;

public final class VhFlirtRequestVariantBinding implements ViewBinding {
  @NonNull
  private final ProfileCardView rootView;

  /**
   * Refers to the same instance that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ProfileCardView profileCard;

  private VhFlirtRequestVariantBinding(@NonNull ProfileCardView rootView,
      @NonNull ProfileCardView profileCard) {
    this.rootView = rootView;
    this.profileCard = profileCard;
  }

  @Override
  @NonNull
  public ProfileCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFlirtRequestVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFlirtRequestVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params. The explicit addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.vh_flirt_request_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFlirtRequestVariantBinding bind(@NonNull View rootView) {
    // Explicit guard so a null root fails here with the message "rootView" rather than at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not a ProfileCardView.
    ProfileCardView profileCard = (ProfileCardView) rootView;

    return new VhFlirtRequestVariantBinding((ProfileCardView) rootView, profileCard);
  }
}
