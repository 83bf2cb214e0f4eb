/*
 * Binds the sub_view_profile_creation_verification_intro_required layout, whose only bound child
 * is a start-verification button under a ConstraintLayout root. Both inflate overloads inflate the
 * layout and hand the root to bind. bind returns a holder if the button is found and otherwise
 * throws a NullPointerException naming it. Any other views in the layout have no id-based field
 * here.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class SubViewProfileCreationVerificationIntroRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single required child; the instance cannot exist without it, so callers can attach a click
   * listener without a null check.
   */
  @NonNull
  public final MaterialButton startVerificationButton;

  private SubViewProfileCreationVerificationIntroRequiredBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton startVerificationButton) {
    this.rootView = rootView;
    this.startVerificationButton = startVerificationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewProfileCreationVerificationIntroRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewProfileCreationVerificationIntroRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation; attaching is done afterwards by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_profile_creation_verification_intro_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewProfileCreationVerificationIntroRequiredBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.startVerificationButton;
      MaterialButton startVerificationButton = ViewBindings.findChildViewById(rootView, id);
      // With one lookup, the only way to reach the error path is an absent
      // startVerificationButton.
      if (startVerificationButton == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a root of any other type throws
      // ClassCastException here.
      return new SubViewProfileCreationVerificationIntroRequiredBinding((ConstraintLayout) rootView, startVerificationButton);
    }
    // getResourceName converts R.id.startVerificationButton to its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
