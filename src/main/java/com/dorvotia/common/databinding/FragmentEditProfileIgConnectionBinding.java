/*
 * Binds a ConstraintLayout-rooted layout holding a back button, a connect button, two text views
 * and a RecyclerView to final typed fields. The inflate overloads create the root and pass it to
 * bind; bind resolves the five children by id and returns the binding only when all are present,
 * otherwise it throws with the name of the first id not found.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditProfileIgConnectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set once by the constructor after bind has confirmed the view exists, like every public field
   * here; never null on a returned instance.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final GradientButton connectIgAccountButton;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Only the RecyclerView is stored here; its adapter and layout manager must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView photoList;

  @NonNull
  public final MaterialTextView titleText;

  private FragmentEditProfileIgConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull GradientButton connectIgAccountButton,
      @NonNull MaterialTextView descriptionText, @NonNull RecyclerView photoList,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.connectIgAccountButton = connectIgAccountButton;
    this.descriptionText = descriptionText;
    this.photoList = photoList;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileIgConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with no attaching, so the root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileIgConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root; if attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_edit_profile_ig_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileIgConnectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // The block ends with a return, so control only reaches the exception code through a break.
    missingId: {
      // Checks follow constructor order; if backButton exists but photoList does not, id equals
      // R.id.photoList when the break fires.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.connectIgAccountButton;
      GradientButton connectIgAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (connectIgAccountButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.photoList;
      RecyclerView photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // instead of the missing-view error.
      return new FragmentEditProfileIgConnectionBinding((ConstraintLayout) rootView, backButton,
          connectIgAccountButton, descriptionText, photoList, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
