/*
 * Binds the activity_maintenance layout, giving typed fields for a GradientButton, a
 * MaterialTextView description and seven guidelines. Either inflate overload hands the inflated
 * root to bind, which looks up nine ids in order and throws naming the first one absent. Only a
 * full set reaches the private constructor, which stores the views in final fields.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class ActivityMaintenanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton buttonVisitBlog;

  /**
   * Guidelines gh1 to gh7 are held as fields like any other view; the binding does nothing with
   * them beyond exposing them.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gh3;

  @NonNull
  public final Guideline gh4;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gh6;

  @NonNull
  public final Guideline gh7;

  @NonNull
  public final MaterialTextView maintenanceDescription;

  private ActivityMaintenanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton buttonVisitBlog, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull Guideline gh3, @NonNull Guideline gh4, @NonNull Guideline gh5, @NonNull Guideline gh6,
      @NonNull Guideline gh7, @NonNull MaterialTextView maintenanceDescription) {
    this.rootView = rootView;
    this.buttonVisitBlog = buttonVisitBlog;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gh7 = gh7;
    this.maintenanceDescription = maintenanceDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is deferred to addView below so the
    // method binds and returns the layout root. attachToParent true with a null parent fails at
    // addView with NullPointerException.
    View root = inflater.inflate(R.layout.activity_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMaintenanceBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Nine checks run in a chain. With a layout that lacks gh4 and gh6, id ends as gh4's id, the
    // first in order, and the remaining lookups are skipped.
    missingId: {
      id = R.id.button_visit_blog;
      GradientButton buttonVisitBlog = ViewBindings.findChildViewById(rootView, id);
      if (buttonVisitBlog == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gh3;
      Guideline gh3 = ViewBindings.findChildViewById(rootView, id);
      if (gh3 == null) {
        break missingId;
      }

      id = R.id.gh4;
      Guideline gh4 = ViewBindings.findChildViewById(rootView, id);
      if (gh4 == null) {
        break missingId;
      }

      id = R.id.gh5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gh6;
      Guideline gh6 = ViewBindings.findChildViewById(rootView, id);
      if (gh6 == null) {
        break missingId;
      }

      id = R.id.gh7;
      Guideline gh7 = ViewBindings.findChildViewById(rootView, id);
      if (gh7 == null) {
        break missingId;
      }

      id = R.id.maintenanceDescription;
      MaterialTextView maintenanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceDescription == null) {
        break missingId;
      }

      // All nine children and the cast root are passed positionally, so the argument order must
      // match the constructor's parameter order; swapping two Guideline arguments would still
      // compile and would mix them up.
      return new ActivityMaintenanceBinding((ConstraintLayout) rootView, buttonVisitBlog, gh1, gh2,
          gh3, gh4, gh5, gh6, gh7, maintenanceDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
