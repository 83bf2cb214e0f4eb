/*
 * Binds a row of three action controls under a ConstraintLayout root: two ShapeableImageView
 * buttons and one MaterialCardView button. inflate creates the views from their layout resource,
 * and bind finds each control by id. If one is absent, bind throws a NullPointerException naming
 * the first absent id. The binding only holds references; no listeners are set here.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ViewSweetDatingActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView buttonFlirt;

  @NonNull
  public final MaterialCardView buttonLike;

  @NonNull
  public final ShapeableImageView buttonSkip;

  private ViewSweetDatingActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView buttonFlirt, @NonNull MaterialCardView buttonLike,
      @NonNull ShapeableImageView buttonSkip) {
    this.rootView = rootView;
    this.buttonFlirt = buttonFlirt;
    this.buttonLike = buttonLike;
    this.buttonSkip = buttonSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSweetDatingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSweetDatingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes layout params; attaching is left to
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sweet_dating_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSweetDatingActionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The resource ids use underscores while the fields use camelCase; id is set before each
      // lookup so the throw below can name the missing one.
      id = R.id.button_flirt;
      ShapeableImageView buttonFlirt = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlirt == null) {
        break missingId;
      }

      id = R.id.button_like;
      MaterialCardView buttonLike = ViewBindings.findChildViewById(rootView, id);
      if (buttonLike == null) {
        break missingId;
      }

      id = R.id.button_skip;
      ShapeableImageView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      // Casts after the three lookups; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ViewSweetDatingActionsBinding((ConstraintLayout) rootView, buttonFlirt, buttonLike,
          buttonSkip);
    }
    // For example, if button_like is absent, buttonFlirt passes, the break happens with id holding
    // R.id.button_like, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
