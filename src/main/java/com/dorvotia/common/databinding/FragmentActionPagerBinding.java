/*
 * Binds a ConstraintLayout-rooted layout with a title text, a ViewPager2 and the project's
 * DownTabLayout, exposed as radioGroup. inflate creates the tree and passes it to bind. bind
 * resolves three ids in order and throws naming the first missing one.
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
import com.dorvotia.common.views.DownTabLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentActionPagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed DownTabLayout, so the view under id radioGroup must be that class or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final DownTabLayout radioGroup;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ViewPager2 viewPagerAction;

  private FragmentActionPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownTabLayout radioGroup, @NonNull MaterialTextView titleText,
      @NonNull ViewPager2 viewPagerAction) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.titleText = titleText;
    this.viewPagerAction = viewPagerAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActionPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached, with no parent-derived layout params, for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActionPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation and done below only when asked; attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_action_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActionPagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Order matters for reporting: with radioGroup and viewPagerAction both absent, only
    // radioGroup is named, since the first null exits.
    missingId: {
      id = R.id.radioGroup;
      DownTabLayout radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewPagerAction;
      ViewPager2 viewPagerAction = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAction == null) {
        break missingId;
      }

      return new FragmentActionPagerBinding((ConstraintLayout) rootView, radioGroup, titleText,
          viewPagerAction);
    }
    // id holds the first missing view's id here, and its full resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
