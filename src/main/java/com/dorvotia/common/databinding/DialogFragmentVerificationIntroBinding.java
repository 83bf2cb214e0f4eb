/*
 * Wraps the dialog_fragment_verification_intro layout, whose only bound child is an included view
 * with its own binding, ViewVerificationIntroBinding. inflate builds the root and passes it to
 * bind. bind finds the include by ID, binds it, and wraps both together with the ConstraintLayout
 * root.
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

public final class DialogFragmentVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View; the included layout's views are reached through it.
   */
  @NonNull
  public final ViewVerificationIntroBinding verificationIntroView;

  private DialogFragmentVerificationIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewVerificationIntroBinding verificationIntroView) {
    this.rootView = rootView;
    this.verificationIntroView = verificationIntroView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_verification_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentVerificationIntroBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its ID.
    int id;
    // Even with a single lookup, the labeled block gives one exit path: on a miss, id is
    // R.id.verificationIntroView and the thrown message names it.
    missingId: {
      id = R.id.verificationIntroView;
      View verificationIntroView = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroView == null) {
        break missingId;
      }
      // The sub-binding is built before the root is cast, so its bind runs even if rootView turns
      // out not to be a ConstraintLayout.
      ViewVerificationIntroBinding binding_verificationIntroView = ViewVerificationIntroBinding.bind(verificationIntroView);

      return new DialogFragmentVerificationIntroBinding((ConstraintLayout) rootView,
          binding_verificationIntroView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
