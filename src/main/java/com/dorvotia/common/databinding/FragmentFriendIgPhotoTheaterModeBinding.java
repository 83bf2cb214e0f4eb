/*
 * Binds the views of a photo viewer layout under a ConstraintLayout root: a page holder, buttons
 * to close and to step to the previous or next page, a page indicator text and a loading view.
 * Callers obtain the binding from either inflate overload or from bind. Every path ends in bind,
 * which searches the six views in a fixed order and throws on the first one it cannot find, so a
 * built instance always holds all of them.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.views.SimpleLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentFriendIgPhotoTheaterModeBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields are set once by the constructor and are never null, since bind only
   * constructs after all six lookups succeed.
   */
  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final SimpleLoadingView loading;

  @NonNull
  public final MaterialButton nextPageButton;

  @NonNull
  public final MaterialTextView pageIndicatorText;

  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final MaterialButton previousPageButton;

  /**
   * Private, so instances come only from bind after its checks.
   */
  private FragmentFriendIgPhotoTheaterModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull SimpleLoadingView loading,
      @NonNull MaterialButton nextPageButton, @NonNull MaterialTextView pageIndicatorText,
      @NonNull ViewPager2 photoPager, @NonNull MaterialButton previousPageButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.loading = loading;
    this.nextPageButton = nextPageButton;
    this.pageIndicatorText = pageIndicatorText;
    this.photoPager = photoPager;
    this.previousPageButton = previousPageButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendIgPhotoTheaterModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendIgPhotoTheaterModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and the root is added by hand, because attaching through
    // the inflater would make it return the parent rather than the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_friend_ig_photo_theater_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendIgPhotoTheaterModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step records its id before searching, so after a break id names the first missing view
    // and the views after it are skipped. For example, if closeButton and loading are found but
    // nextPageButton is not, the message reports nextPageButton.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.loading;
      SimpleLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nextPageButton;
      MaterialButton nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.pageIndicatorText;
      MaterialTextView pageIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorText == null) {
        break missingId;
      }

      id = R.id.photoPager;
      ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.previousPageButton;
      MaterialButton previousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPageButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentFriendIgPhotoTheaterModeBinding((ConstraintLayout) rootView, closeButton,
          loading, nextPageButton, pageIndicatorText, photoPager, previousPageButton);
    }
    // Converts the numeric id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
