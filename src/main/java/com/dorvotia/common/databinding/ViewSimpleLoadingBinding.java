/*
 * Binds the view_simple_loading layout, a ConstraintLayout root with a MaterialTextView label and
 * a CircularProgressIndicator, to typed fields. Both inflate overloads route through bind. bind
 * finds the two children by id and fails at once, giving the missing id's name, if either one is
 * absent.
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
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewSimpleLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView loadingLabel;

  @NonNull
  public final CircularProgressIndicator loadingProgress;

  private ViewSimpleLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView loadingLabel,
      @NonNull CircularProgressIndicator loadingProgress) {
    this.rootView = rootView;
    this.loadingLabel = loadingLabel;
    this.loadingProgress = loadingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSimpleLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the addView below controls attachment. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_simple_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSimpleLoadingBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // These ids are camelCase in the layout, unlike the snake_case ids of the other bindings, so
      // the field names match them exactly.
      id = R.id.loadingLabel;
      MaterialTextView loadingLabel = ViewBindings.findChildViewById(rootView, id);
      if (loadingLabel == null) {
        break missingId;
      }

      id = R.id.loadingProgress;
      CircularProgressIndicator loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new ViewSimpleLoadingBinding((ConstraintLayout) rootView, loadingLabel,
          loadingProgress);
    }
    // For example, if loadingProgress is absent, id is R.id.loadingProgress at this point and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
