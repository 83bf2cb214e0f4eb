/*
 * Binds the inflated tutorial layout to typed references for its image, two text views,
 * call-to-action button and Flow helper. Callers either inflate, which builds the layout and then
 * delegates to bind, or call bind on a view they already hold; a successful call of either kind
 * ends in the private constructor. Because that constructor runs only after every lookup succeeds,
 * each public field is set once and is never null. bind looks up each view under the root in a
 * fixed order and throws on the first one that is absent, naming it by resource name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class ViewFlirtRequestTutorialBinding implements ViewBinding {
  /**
   * Root of the layout; bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final MaterialButton tutorialCtaButton;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references; it sits in
   * the hierarchy as a view but draws nothing itself.
   */
  @NonNull
  public final Flow tutorialFlow;

  private ViewFlirtRequestTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull MaterialButton tutorialCtaButton,
      @NonNull Flow tutorialFlow) {
    this.rootView = rootView;
    this.image = image;
    this.subtitle = subtitle;
    this.title = title;
    this.tutorialCtaButton = tutorialCtaButton;
    this.tutorialFlow = tutorialFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent.
   */
  @NonNull
  public static ViewFlirtRequestTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlirtRequestTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and attaches with addView below, so the parent still supplies
    // layout params while attaching depends only on the flag; with attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.view_flirt_request_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFlirtRequestTutorialBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      id = R.id.tutorialCtaButton;
      MaterialButton tutorialCtaButton = ViewBindings.findChildViewById(rootView, id);
      if (tutorialCtaButton == null) {
        break missingId;
      }

      id = R.id.tutorialFlow;
      Flow tutorialFlow = ViewBindings.findChildViewById(rootView, id);
      if (tutorialFlow == null) {
        break missingId;
      }

      return new ViewFlirtRequestTutorialBinding((ConstraintLayout) rootView, image, subtitle, title,
          tutorialCtaButton, tutorialFlow);
    }
    // Turns the numeric id into its package:type/name form for the message, so a missing title
    // gives a name ending in id/title; getResourceName throws Resources.NotFoundException if the
    // id is unknown to the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
