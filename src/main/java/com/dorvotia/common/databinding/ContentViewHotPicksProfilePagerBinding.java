/*
 * Binds the content_view_hot_picks_profile_pager layout, whose root is a ConstraintLayout, to two
 * Guideline fields and a ViewPager2. inflate inflates the layout and, when asked, adds it to the
 * parent before calling bind on its root. bind requires all three ids and throws a
 * NullPointerException naming the first one that is absent. Callers reach the pager through
 * hotPicksProfilePager and the root through getRoot.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;

public final class ContentViewHotPicksProfilePagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final ViewPager2 hotPicksProfilePager;

  /**
   * Private, so that the three views are checked in bind before any instance exists.
   */
  private ContentViewHotPicksProfilePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull ViewPager2 hotPicksProfilePager) {
    this.rootView = rootView;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.hotPicksProfilePager = hotPicksProfilePager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentViewHotPicksProfilePagerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent gives the root layout params from it; with attachToParent true the parent
   * also receives the view, and a null parent then throws on addView.
   */
  @NonNull
  public static ContentViewHotPicksProfilePagerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_view_hot_picks_profile_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentViewHotPicksProfilePagerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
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

      id = R.id.hotPicksProfilePager;
      ViewPager2 hotPicksProfilePager = ViewBindings.findChildViewById(rootView, id);
      if (hotPicksProfilePager == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ContentViewHotPicksProfilePagerBinding((ConstraintLayout) rootView, gh1, gh2,
          hotPicksProfilePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
