/*
 * Binds the Dtx step of profile creation: a title, a ViewFlipper holding buttons, a call-to-action
 * button, a skip button and an included view wrapped in ViewDtxBinding. bind resolves the ids in
 * order and throws, naming the first missing one. The included view, once found, goes through
 * ViewDtxBinding.bind, and the nested binding, not the raw view, is stored. The constructor only
 * assigns what bind built.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationDtxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ViewFlipper found by id like the other fields; which child it shows is not set here.
   */
  @NonNull
  public final ViewFlipper buttonsFlipper;

  @NonNull
  public final GradientButton ctaButton;

  /**
   * Holds a nested binding rather than a View; its source is the view bind found under
   * R.id.dtxView.
   */
  @NonNull
  public final ViewDtxBinding dtxView;

  @NonNull
  public final MaterialButton easilySkipButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so the nested ViewDtxBinding always comes from bind rather than from callers.
   */
  private FragmentProfileCreationDtxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper buttonsFlipper, @NonNull GradientButton ctaButton,
      @NonNull ViewDtxBinding dtxView, @NonNull MaterialButton easilySkipButton,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.buttonsFlipper = buttonsFlipper;
    this.ctaButton = ctaButton;
    this.dtxView = dtxView;
    this.easilySkipButton = easilySkipButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationDtxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationDtxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, and the next step adds the view; a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.fragment_profile_creation_dtx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationDtxBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.buttonsFlipper;
      ViewFlipper buttonsFlipper = ViewBindings.findChildViewById(rootView, id);
      if (buttonsFlipper == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.dtxView;
      // Looked up as a plain View because it is handed to ViewDtxBinding.bind rather than stored
      // directly.
      View dtxView = ViewBindings.findChildViewById(rootView, id);
      if (dtxView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so whatever ViewDtxBinding.bind does with the view
      // happens even if easilySkipButton or title then turns out to be missing.
      ViewDtxBinding binddtxView = ViewDtxBinding.bind(dtxView);

      id = R.id.easilySkipButton;
      MaterialButton easilySkipButton = ViewBindings.findChildViewById(rootView, id);
      if (easilySkipButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Passes binddtxView, not the raw view, into the dtxView field; the root must be a
      // ConstraintLayout or the cast throws.
      return new FragmentProfileCreationDtxBinding((ConstraintLayout) rootView, buttonsFlipper,
          ctaButton, binddtxView, easilySkipButton, title);
    }
    // Only the null checks in this method lead here; id then holds the one that failed, formatted
    // as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
