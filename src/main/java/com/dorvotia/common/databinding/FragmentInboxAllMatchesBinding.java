/*
 * Holds typed references to the views of the inbox layout that shows all matches in one chat list
 * under a header with a tab layout. Both inflate methods end in bind. bind can also be called
 * directly with an existing root. It looks up each required child by id in a fixed order and
 * throws on the first one it cannot find. The returned object keeps the root and every child in
 * final fields, so it reflects the view tree as it was at bind time and never searches it again.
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

public final class FragmentInboxAllMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountAvatarView accountAvatarView;

  @NonNull
  public final RecyclerView chatList;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppTextView screenTitle;

  @NonNull
  public final MaterialButton supportButton;

  @NonNull
  public final DownTabLayoutV2 tabLayout;

  /**
   * Holds a nested binding for the banner rather than a plain view, so the banner's own children
   * are reached through that binding's fields.
   */
  @NonNull
  public final ViewVisitorsBannerOnInboxBinding visitorsBannerLayout;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already been
   * confirmed non-null there.
   */
  private FragmentInboxAllMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountAvatarView accountAvatarView, @NonNull RecyclerView chatList,
      @NonNull ConstraintLayout header, @NonNull AppTextView screenTitle,
      @NonNull MaterialButton supportButton, @NonNull DownTabLayoutV2 tabLayout,
      @NonNull ViewVisitorsBannerOnInboxBinding visitorsBannerLayout) {
    this.rootView = rootView;
    this.accountAvatarView = accountAvatarView;
    this.chatList = chatList;
    this.header = header;
    this.screenTitle = screenTitle;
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
  public static FragmentInboxAllMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInboxAllMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params suited to it, while false keeps
    // the inflater from adding the view. It is added below only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.fragment_inbox_all_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInboxAllMatchesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives one exit for every missing view. Each failed lookup breaks out with
    // id still naming that view, so the check order decides which id is reported. With both
    // chatList and header absent, chatList is reported because it is checked first.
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
      // The found banner view becomes the root of its own binding, so any checks on the banner's
      // children happen inside that class's bind.
      ViewVisitorsBannerOnInboxBinding binding_visitorsBannerLayout = ViewVisitorsBannerOnInboxBinding.bind(visitorsBannerLayout);

      return new FragmentInboxAllMatchesBinding((ConstraintLayout) rootView, accountAvatarView,
          chatList, header, screenTitle, supportButton, tabLayout, binding_visitorsBannerLayout);
    }
    // Only reached through a break, where id holds the first missing view's id. getResourceName
    // turns it into the full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
