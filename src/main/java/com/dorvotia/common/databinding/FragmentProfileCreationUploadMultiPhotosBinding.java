/*
 * Binds the fragment_profile_creation_upload_multi_photos layout, which has a continue button, a
 * RecyclerView of slots and two text views, title and subtitle. The one-argument inflate delegates
 * to the three-argument form, which inflates the layout and passes the root to bind. bind resolves
 * the four children in a fixed order and returns a holder only if all are present; otherwise it
 * throws. The holder keeps no other state, so it can be dropped once the views are no longer
 * needed.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationUploadMultiPhotosBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * Only the RecyclerView itself is bound here; its adapter and layout manager have to be set by
   * whoever uses the binding before any slots appear.
   */
  @NonNull
  public final RecyclerView slotList;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentProfileCreationUploadMultiPhotosBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull RecyclerView slotList, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.slotList = slotList;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationUploadMultiPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationUploadMultiPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so its layout params come from parent, and then it
    // is added by hand. Passing a null parent together with attachToParent set to true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile_creation_upload_multi_photos, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationUploadMultiPhotosBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order continueButton, slotList, subtitle, title, and any null leaves
    // the labelled block early. The order decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.slotList;
      RecyclerView slotList = ViewBindings.findChildViewById(rootView, id);
      if (slotList == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast happens only after all four children are found, so a layout whose root is not a
      // ConstraintLayout fails here with a ClassCastException rather than a missing-view error.
      return new FragmentProfileCreationUploadMultiPhotosBinding((ConstraintLayout) rootView, continueButton, slotList, subtitle, title);
    }
    // getResourceName turns the stored int id back into its resource name, so the exception text
    // reads as a view name instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
