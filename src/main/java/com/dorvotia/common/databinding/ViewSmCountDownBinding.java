/*
 * Binds the view_sm_count_down layout, a MaterialCardView root holding an AppTextView label, a
 * CircularProgressIndicator progress and a MaterialTextView countdownTextView. bind searches for
 * label, progress and countdownTextView in that order. It builds the binding only when all three
 * are found with those classes; otherwise it throws and names the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewSmCountDownBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * label is the custom AppTextView, so the layout must use that class for this id, or the lookup
   * throws ClassCastException.
   */
  @NonNull
  public final AppTextView label;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final MaterialTextView countdownTextView;

  private ViewSmCountDownBinding(@NonNull MaterialCardView rootView, @NonNull AppTextView label,
      @NonNull CircularProgressIndicator progress, @NonNull MaterialTextView countdownTextView) {
    this.rootView = rootView;
    this.label = label;
    this.progress = progress;
    this.countdownTextView = countdownTextView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmCountDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmCountDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the card itself, which bind casts. When attaching is asked
    // for, addView below does it.
    View root = inflater.inflate(R.layout.view_sm_count_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmCountDownBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup so the error path can name the failing view. A missing
      // progress, for example, means countdownTextView is never looked up, and the message ends in
      // :id/progress.
      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      MaterialTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      return new ViewSmCountDownBinding((MaterialCardView) rootView, label, progress, countdownTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
