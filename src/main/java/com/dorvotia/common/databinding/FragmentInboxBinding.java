/*
 * Gives typed access to the inbox screen's views: an avatar, a title, a support button, a tab
 * layout, two RecyclerView lists, a header container and an included visitors banner. Callers get
 * an instance from inflate or bind. bind looks up all eight ids in turn, wraps the banner include
 * in its own binding, and passes everything to the private constructor. The first missing id ends
 * the walk with a NullPointerException naming it, so a returned binding never has gaps.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_account_avatar.AccountAvatarView;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownTabLayoutV2;
import com.google.android.material.button.MaterialButton;

public final class FragmentInboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatarView;

  @NonNull
  public final RecyclerView chatList;

  /**
   * header is bound as a plain ConstraintLayout, not as an included binding, and bind finds it by
   * id like any other view.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppTextView screenTitle;

  /**
   * smInboundRequestList and chatList are separate RecyclerViews, so each needs its own adapter
   * and layout manager from the caller.
   */
  @NonNull
  public final RecyclerView smInboundRequestList;

  @NonNull
  public final MaterialButton supportButton;

  @NonNull
  public final DownTabLayoutV2 tabLayout;

  /**
   * The only field typed as a binding. The banner comes from an included layout, and its views are
   * reached through this object.
   */
  @NonNull
  public final ViewVisitorsBannerOnInboxBinding visitorsBannerLayout;

  private FragmentInboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatarView, @NonNull RecyclerView chatList,
      @NonNull ConstraintLayout header, @NonNull AppTextView screenTitle,
      @NonNull RecyclerView smInboundRequestList, @NonNull MaterialButton supportButton,
      @NonNull DownTabLayoutV2 tabLayout,
      @NonNull ViewVisitorsBannerOnInboxBinding visitorsBannerLayout) {
    this.rootView = rootView;
    this.accountAvatarView = accountAvatarView;
    this.chatList = chatList;
    this.header = header;
    this.screenTitle = screenTitle;
    this.smInboundRequestList = smInboundRequestList;
    this.supportButton = supportButton;
    this.tabLayout = tabLayout;
    this.visitorsBannerLayout = visitorsBannerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the result is detached and the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_inbox, parent, false);
    // addView runs only when attachToParent is true, and parent must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The eight lookups run in field order, and each break skips the rest, so only the first
    // absent view is reported even when several are missing.
    missingId: {
      id = R.id.accountAvatarView;
      AccountAvatarView accountAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarView == null) {
        break missingId;
      }

      id = R.id.chatList;
      RecyclerView chatList = ViewBindings.findChildViewById(rootView, id);
      if (chatList == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.smInboundRequestList;
      RecyclerView smInboundRequestList = ViewBindings.findChildViewById(rootView, id);
      if (smInboundRequestList == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MaterialButton supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DownTabLayoutV2 tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.visitorsBannerLayout;
      View visitorsBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (visitorsBannerLayout == null) {
        break missingId;
      }
      // The banner include is bound right after its view is found, and that nested bind may throw
      // its own missing-view error before supportButton's successors are reached.
      ViewVisitorsBannerOnInboxBinding binding_visitorsBannerLayout = ViewVisitorsBannerOnInboxBinding.bind(visitorsBannerLayout);

      // rootView is cast to ConstraintLayout here, so bind on a tree with another root type throws
      // ClassCastException.
      return new FragmentInboxBinding((ConstraintLayout) rootView, accountAvatarView, chatList,
          header, screenTitle, smInboundRequestList, supportButton, tabLayout,
          binding_visitorsBannerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
