/*
 * Gives typed access to the fragment_profile_completion_verification layout: a back button, a
 * header, a title and a nested intro view. Both inflate overloads inflate the layout and hand its
 * root to bind. bind finds the four ids in order, wraps the intro view in a
 * ViewVerificationIntroBinding and builds this binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;

public final class FragmentProfileCompletionVerificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final AppTextView titleText;

  /**
   * A sub-binding rather than a View: bind wraps the view found under R.id.verificationIntroView,
   * so that layout's children are reached through this object.
   */
  @NonNull
  public final ViewVerificationIntroBinding verificationIntroView;

  private FragmentProfileCompletionVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull FrameLayout header,
      @NonNull AppTextView titleText, @NonNull ViewVerificationIntroBinding verificationIntroView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.titleText = titleText;
    this.verificationIntroView = verificationIntroView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompletionVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself; a true attachToParent then calls addView
    // on parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_completion_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Checks follow the written order, so if header and titleText are both absent, the break comes
    // at header and only header is named.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verificationIntroView;
      // Taken as a plain View because only the nested binding's bind uses it; that call is the
      // last step before construction.
      View verificationIntroView = ViewBindings.findChildViewById(rootView, id);
      if (verificationIntroView == null) {
        break missingId;
      }
      ViewVerificationIntroBinding binding_verificationIntroView = ViewVerificationIntroBinding.bind(verificationIntroView);

      return new FragmentProfileCompletionVerificationBinding((ConstraintLayout) rootView,
          backButton, header, titleText, binding_verificationIntroView);
    }
    // Reached only when a lookup failed; the String shares the label's name without conflict,
    // since Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
