/*
 * Wraps the inflated vw_profile_info_on_first_page tree, keeping its ConstraintLayout root and
 * eleven descendant views as final fields so callers read them without repeated id lookups. Both
 * inflate overloads inflate the layout and then hand the new root to bind, and bind can also be
 * called directly on a root inflated elsewhere. bind resolves every child before the private
 * constructor runs, so a returned binding never holds a missing view. If a child is absent, bind
 * throws and names the first id it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_highlights_selection.holographic.HighlightHoloGraphicView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VwProfileInfoOnFirstPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView additionalMessageCard;

  @NonNull
  public final MaterialTextView additionalMessageLabel;

  @NonNull
  public final EmojiTextView bio;

  @NonNull
  public final AppTextView groupPlayTag;

  @NonNull
  public final HighlightHoloGraphicView highlightStickerView;

  @NonNull
  public final AppTextView intentionsTag;

  @NonNull
  public final AppTextView justJoinedTagInProfileInfo;

  @NonNull
  public final ConstraintLayout profileInfoLayout;

  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final Flow tagsFlow;

  @NonNull
  public final ConstraintLayout tagsLayout;

  /**
   * Private, so bind is the only way to build a binding. It just stores the references it is given
   * and does no lookups or checks of its own.
   */
  private VwProfileInfoOnFirstPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView additionalMessageCard,
      @NonNull MaterialTextView additionalMessageLabel, @NonNull EmojiTextView bio,
      @NonNull AppTextView groupPlayTag, @NonNull HighlightHoloGraphicView highlightStickerView,
      @NonNull AppTextView intentionsTag, @NonNull AppTextView justJoinedTagInProfileInfo,
      @NonNull ConstraintLayout profileInfoLayout, @NonNull AppTextView profileName,
      @NonNull Flow tagsFlow, @NonNull ConstraintLayout tagsLayout) {
    this.rootView = rootView;
    this.additionalMessageCard = additionalMessageCard;
    this.additionalMessageLabel = additionalMessageLabel;
    this.bio = bio;
    this.groupPlayTag = groupPlayTag;
    this.highlightStickerView = highlightStickerView;
    this.intentionsTag = intentionsTag;
    this.justJoinedTagInProfileInfo = justJoinedTagInProfileInfo;
    this.profileInfoLayout = profileInfoLayout;
    this.profileName = profileName;
    this.tagsFlow = tagsFlow;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static VwProfileInfoOnFirstPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwProfileInfoOnFirstPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false even when a parent is given. The parent only supplies layout
    // params for the new root, and attaching happens below, so bind always receives this layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.vw_profile_info_on_first_page, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null; a null parent throws
      // NullPointerException here before bind runs.
      parent.addView(root);
    }
    // A missing child surfaces here as the exception from bind, possibly after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout that contains every required id somewhere beneath it.
   */
  @NonNull
  public static VwProfileInfoOnFirstPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves its id for the error.
    int id;
    // The labelled block gives failures a single exit: each break skips the constructor and lands
    // on the throw below, with id still holding the lookup that failed. For example, if bio and
    // tagsFlow were both absent, the search stops at bio, and the message names bio.
    missingId: {
      id = R.id.additionalMessageCard;
      // The lookup is generic, so its result is cast to the declared type on assignment. A view
      // found under this id but of another class throws ClassCastException instead of reaching the
      // null check.
      MaterialCardView additionalMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (additionalMessageCard == null) {
        break missingId;
      }

      id = R.id.additionalMessageLabel;
      MaterialTextView additionalMessageLabel = ViewBindings.findChildViewById(rootView, id);
      if (additionalMessageLabel == null) {
        break missingId;
      }

      id = R.id.bio;
      EmojiTextView bio = ViewBindings.findChildViewById(rootView, id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.groupPlayTag;
      AppTextView groupPlayTag = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayTag == null) {
        break missingId;
      }

      id = R.id.highlightStickerView;
      HighlightHoloGraphicView highlightStickerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightStickerView == null) {
        break missingId;
      }

      id = R.id.intentionsTag;
      AppTextView intentionsTag = ViewBindings.findChildViewById(rootView, id);
      if (intentionsTag == null) {
        break missingId;
      }

      id = R.id.justJoinedTagInProfileInfo;
      AppTextView justJoinedTagInProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (justJoinedTagInProfileInfo == null) {
        break missingId;
      }

      id = R.id.profileInfoLayout;
      ConstraintLayout profileInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoLayout == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.tagsFlow;
      Flow tagsFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagsFlow == null) {
        break missingId;
      }

      id = R.id.tagsLayout;
      ConstraintLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The root is cast only after all eleven lookups succeed. A root that is not a
      // ConstraintLayout therefore fails with ClassCastException rather than with the missing-view
      // message.
      return new VwProfileInfoOnFirstPageBinding((ConstraintLayout) rootView, additionalMessageCard,
          additionalMessageLabel, bio, groupPlayTag, highlightStickerView, intentionsTag,
          justJoinedTagInProfileInfo, profileInfoLayout, profileName, tagsFlow, tagsLayout);
    }
    // Turns the numeric id into its full resource name (package, type and entry), so the message
    // shows the id as the layout names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
