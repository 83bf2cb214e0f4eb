/*
 * Binds the fragment_visitors_pager layout to typed references: its root ConstraintLayout plus
 * seven views found inside it by id. Both inflate overloads end in bind, and callers that already
 * hold an inflated view can call bind directly. bind looks up each required view in a fixed order
 * and builds the holder only if all are found; otherwise it throws, naming the first missing id.
 * Every field is final and set once, so one instance always refers to a single view tree.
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
import com.dorvotia.common.component_account_avatar.AccountAvatarView;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.DownTabLayoutV2;
import com.google.android.material.card.MaterialCardView;

public final class FragmentVisitorsPagerBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which returns this same instance on every
   * call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatarView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final MaterialCardView likeHistoryButton;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final AppTextView screenTitle;

  @NonNull
  public final DownTabLayoutV2 tabLayout;

  @NonNull
  public final ViewPager2 viewPagerAction;

  private FragmentVisitorsPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatarView, @NonNull ConstraintLayout header,
      @NonNull MaterialCardView likeHistoryButton, @NonNull DownLoadingView loading,
      @NonNull AppTextView screenTitle, @NonNull DownTabLayoutV2 tabLayout,
      @NonNull ViewPager2 viewPagerAction) {
    this.rootView = rootView;
    this.accountAvatarView = accountAvatarView;
    this.header = header;
    this.likeHistoryButton = likeHistoryButton;
    this.loading = loading;
    this.screenTitle = screenTitle;
    this.tabLayout = tabLayout;
    this.viewPagerAction = viewPagerAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the new root detached and without layout parameters from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout parameters and the result is
    // the layout's own root rather than parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_visitors_pager, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorsPagerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that was not
    // found; for example, if accountAvatarView and header are found but likeHistoryButton is not,
    // the message names likeHistoryButton and the later views are never looked up.
    missingId: {
      id = R.id.accountAvatarView;
      AccountAvatarView accountAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarView == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.likeHistoryButton;
      MaterialCardView likeHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (likeHistoryButton == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DownTabLayoutV2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPagerAction;
      ViewPager2 viewPagerAction = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerAction == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException, but only after all seven lookups succeed.
      return new FragmentVisitorsPagerBinding((ConstraintLayout) rootView, accountAvatarView,
          header, likeHistoryButton, loading, screenTitle, tabLayout, viewPagerAction);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
