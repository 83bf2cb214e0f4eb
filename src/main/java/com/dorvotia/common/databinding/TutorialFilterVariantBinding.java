/*
 * Binds the tutorial_filter_variant layout: a ConstraintLayout root with an AppTextView and an
 * ImageView. bind resolves hint first, then triangle, and throws on the first absent ID, so the
 * binding only ever holds views that were found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;

public final class TutorialFilterVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView hint;

  @NonNull
  public final ImageView triangle;

  private TutorialFilterVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView hint, @NonNull ImageView triangle) {
    this.rootView = rootView;
    this.hint = hint;
    this.triangle = triangle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialFilterVariantBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialFilterVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; addView attaches it
    // afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.tutorial_filter_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialFilterVariantBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so the error path can name the view that failed, e.g.
      // R.id.triangle when hint exists but triangle does not.
      id = R.id.hint;
      AppTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.triangle;
      ImageView triangle = ViewBindings.findChildViewById(rootView, id);
      if (triangle == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed and throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new TutorialFilterVariantBinding((ConstraintLayout) rootView, hint, triangle);
    }
    // getResourceName gives the full package:type/entry name of the failed ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
