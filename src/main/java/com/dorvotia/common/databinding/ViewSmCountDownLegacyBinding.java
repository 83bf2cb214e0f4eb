/*
 * Binds the view_sm_count_down_legacy layout, a MaterialCardView root with a ShapeableImageView
 * bg, a MaterialTextView countdownTextView and a CircularProgressIndicator progress. It shares the
 * countdownTextView and progress fields with ViewSmCountDownBinding but has a bg image in place of
 * a label. It looks views up in the order bg, countdownTextView, progress and throws a
 * NullPointerException for the first one missing.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewSmCountDownLegacyBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView bg;

  @NonNull
  public final MaterialTextView countdownTextView;

  @NonNull
  public final CircularProgressIndicator progress;

  private ViewSmCountDownLegacyBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView bg, @NonNull MaterialTextView countdownTextView,
      @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.bg = bg;
    this.countdownTextView = countdownTextView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSmCountDownLegacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSmCountDownLegacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes root the card itself, which bind casts. parent only
    // provides layout params, and addView below attaches the root when asked.
    View root = inflater.inflate(R.layout.view_sm_count_down_legacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSmCountDownLegacyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break out of the labeled block still knows which
      // view failed. The first missing view in the bg, countdownTextView, progress order is the
      // one reported.
      id = R.id.bg;
      ShapeableImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.countdownTextView;
      MaterialTextView countdownTextView = ViewBindings.findChildViewById(rootView, id);
      if (countdownTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView must be a MaterialCardView, or this cast throws.
      return new ViewSmCountDownLegacyBinding((MaterialCardView) rootView, bg, countdownTextView,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
