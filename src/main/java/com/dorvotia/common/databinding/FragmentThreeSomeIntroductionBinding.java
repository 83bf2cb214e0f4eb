/*
 * Maps the fragment_three_some_introduction layout, a LinearLayoutCompat holding an image, a
 * title, a MaterialButton and a GradientButton, onto typed fields. Callers use inflate to create
 * the view tree or bind to wrap one that already exists. Both paths end in bind, which fails fast
 * with a NullPointerException naming the first required child it cannot find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentThreeSomeIntroductionBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialButton noThanksButton;

  /**
   * Typed as the custom GradientButton, so the layout must use that class or a subclass under this
   * ID, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GradientButton startNowButton;

  @NonNull
  public final MaterialTextView title;

  private FragmentThreeSomeIntroductionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView image, @NonNull MaterialButton noThanksButton,
      @NonNull GradientButton startNowButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.image = image;
    this.noThanksButton = noThanksButton;
    this.startNowButton = startNowButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThreeSomeIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreeSomeIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the inflated LinearLayoutCompat that
    // bind expects rather than the parent.
    View root = inflater.inflate(R.layout.fragment_three_some_introduction, parent, false);
    if (attachToParent) {
      // Manual attach; requires a non-null parent whenever attachToParent is true, or
      // NullPointerException follows.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThreeSomeIntroductionBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each lookup assigns id first, so after a break id names exactly the view that was missing
    // and later lookups never run.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.noThanksButton;
      MaterialButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      // If image and noThanksButton exist but startNowButton does not, the error reports
      // startNowButton and title is never checked.
      id = R.id.startNowButton;
      GradientButton startNowButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children were found; the root must itself be a LinearLayoutCompat for this cast
      // to succeed.
      return new FragmentThreeSomeIntroductionBinding((LinearLayoutCompat) rootView, image,
          noThanksButton, startNowButton, title);
    }
    // The resource name, not the raw int, goes into the message so the missing view can be read
    // off directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
