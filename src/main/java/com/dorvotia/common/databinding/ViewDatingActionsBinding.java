/*
 * Binds the view_dating_actions layout, a ConstraintLayout root whose three MaterialTextViews,
 * ShapeableImageView, ImageView and two Guidelines are exposed as final public fields. Callers
 * either inflate the layout through one of two inflate overloads or pass an existing root to bind.
 * Both routes end in bind, which resolves all seven children by id in a fixed order and alone
 * calls the private constructor. A missing child stops it with an exception naming that id, so a
 * returned binding always has every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewDatingActionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView buttonDate;

  @NonNull
  public final MaterialTextView buttonDown;

  @NonNull
  public final ShapeableImageView buttonFlirt;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final ImageView imageViewBg;

  @NonNull
  public final MaterialTextView textViewFlirt;

  /**
   * Stores references only; it is reached solely from bind after every lookup has returned
   * non-null.
   */
  private ViewDatingActionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView buttonDate, @NonNull MaterialTextView buttonDown,
      @NonNull ShapeableImageView buttonFlirt, @NonNull Guideline gv1, @NonNull Guideline gv2,
      @NonNull ImageView imageViewBg, @NonNull MaterialTextView textViewFlirt) {
    this.rootView = rootView;
    this.buttonDate = buttonDate;
    this.buttonDown = buttonDown;
    this.buttonFlirt = buttonFlirt;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.imageViewBg = imageViewBg;
    this.textViewFlirt = textViewFlirt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatingActionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the root comes back detached and gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatingActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attachment is left to the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_dating_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatingActionsBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several children are absent the error names the
      // earliest. For example, if button_down and gv2 are both missing, the break fires with id
      // set to button_down.
      id = R.id.button_date;
      MaterialTextView buttonDate = ViewBindings.findChildViewById(rootView, id);
      if (buttonDate == null) {
        break missingId;
      }

      id = R.id.button_down;
      MaterialTextView buttonDown = ViewBindings.findChildViewById(rootView, id);
      if (buttonDown == null) {
        break missingId;
      }

      id = R.id.button_flirt;
      ShapeableImageView buttonFlirt = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlirt == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.image_view_bg;
      ImageView imageViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBg == null) {
        break missingId;
      }

      id = R.id.text_view_flirt;
      MaterialTextView textViewFlirt = ViewBindings.findChildViewById(rootView, id);
      if (textViewFlirt == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though all seven children were found.
      return new ViewDatingActionsBinding((ConstraintLayout) rootView, buttonDate, buttonDown,
          buttonFlirt, gv1, gv2, imageViewBg, textViewFlirt);
    }
    // id still holds the value assigned just before the failed check, because each assignment
    // comes before its null test.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
