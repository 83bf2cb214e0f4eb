/*
 * Wraps the fragment_account_creation_verification layout, whose only named child is exposed as
 * its own ViewVerificationIntroBinding rather than as a plain View. inflate builds the layout and
 * hands the root to bind. bind finds that child, binds it through the nested type and builds the
 * instance, or throws a NullPointerException naming the id when the child is absent.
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

public final class FragmentAccountCreationVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the child with id verificationIntroView; reach that child's own views
   * through it.
   */
  @NonNull
  public final ViewVerificationIntroBinding verificationIntroView;

  private FragmentAccountCreationVerificationBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentAccountCreationVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's own root comes back even when a parent is given, and
    // bind can cast it.
    View root = inflater.inflate(R.layout.fragment_account_creation_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationVerificationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.verificationIntroView;
      View verificationIntroView = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroView == null) {
        break missingId;
      }
      // The child is found here and then handed to ViewVerificationIntroBinding.bind, which
      // resolves that view's own children; this method's missingId path checks only the outer id.
      ViewVerificationIntroBinding binding_verificationIntroView = ViewVerificationIntroBinding.bind(verificationIntroView);

      return new FragmentAccountCreationVerificationBinding((ConstraintLayout) rootView,
          binding_verificationIntroView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
