/*
 * Binds the verification-succeeded screen: it inflates the layout and keeps typed references to
 * the root, a continue button, an image and one subtitle text view. inflate hands the new view to
 * bind, which looks up the three required IDs in order. bind creates the immutable binding only if
 * all three exist and otherwise throws an exception naming the first missing one.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSafeModeVerifySucceedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton buttonContinueUsingApp;

  @NonNull
  public final ImageView imageViewEmoji;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  /**
   * Private, so callers must go through bind, which supplies only non-null views.
   */
  private FragmentSafeModeVerifySucceedBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton buttonContinueUsingApp, @NonNull ImageView imageViewEmoji,
      @NonNull MaterialTextView textViewSubtitle) {
    this.rootView = rootView;
    this.buttonContinueUsingApp = buttonContinueUsingApp;
    this.imageViewEmoji = imageViewEmoji;
    this.textViewSubtitle = textViewSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeModeVerifySucceedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root's layout attributes get no parent-built
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeModeVerifySucceedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root and not the parent.
    View root = inflater.inflate(R.layout.fragment_safe_mode_verify_succeed, parent, false);
    // Needs a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeModeVerifySucceedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each ID is written to id before its lookup, so a break reports the first missing view. If
    // only text_view_subtitle is absent, both earlier lookups succeed and the message names
    // text_view_subtitle.
    missingId: {
      id = R.id.button_continue_using_app;
      GradientButton buttonContinueUsingApp = ViewBindings.findChildViewById(rootView, id);
      if (buttonContinueUsingApp == null) {
        break missingId;
      }

      id = R.id.image_view_emoji;
      ImageView imageViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      // Reached only with all three views found; a root that is not a ConstraintLayout fails here
      // with ClassCastException.
      return new FragmentSafeModeVerifySucceedBinding((ConstraintLayout) rootView,
          buttonContinueUsingApp, imageViewEmoji, textViewSubtitle);
    }
    // Uses the ID left in id to build the resource name that the exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
