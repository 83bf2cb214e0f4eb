/*
 * Binds the vh_message_thread_pc layout, a ConstraintLayout root holding photo, name, hint and
 * question cards, image icons, a Guideline, a Group and a nested ConstraintLayout. bind looks up
 * all twenty-four children one after another and leaves the labelled block at the first null.
 * Otherwise it passes the full set, with the cast root, to the private constructor. The inflate
 * overloads only produce a root view and hand it to bind, which is the only caller of the
 * constructor.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhMessageThreadPcBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView accountName;

  @NonNull
  public final MaterialCardView accountNameCard;

  @NonNull
  public final ImageView accountPhoto;

  @NonNull
  public final MaterialCardView accountPhotoCard;

  @NonNull
  public final ImageView accountPhotoStatusIcon;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView gameTitleImage;

  /**
   * A Guideline is a ConstraintLayout helper that positions constraints and is not drawn. It is
   * still a required view here like the others.
   */
  @NonNull
  public final Guideline gv;

  /**
   * heart1Icon through heart4Icon are bound one by one, and each is required, so a layout with
   * fewer heart views fails in bind.
   */
  @NonNull
  public final ImageView heart1Icon;

  @NonNull
  public final ImageView heart2Icon;

  @NonNull
  public final ImageView heart3Icon;

  @NonNull
  public final ImageView heart4Icon;

  /**
   * A ConstraintLayout Group applies its visibility to every view it references in the XML, so
   * changing this field can change views held in other fields of this binding.
   */
  @NonNull
  public final Group heartsIconGroup;

  @NonNull
  public final AppTextView hint;

  @NonNull
  public final MaterialCardView hintCard;

  /**
   * This view is looked up by ID under the root, unlike getRoot(), which returns the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final AppTextView matchedProfileName;

  @NonNull
  public final MaterialCardView matchedProfileNameCard;

  @NonNull
  public final ImageView matchedProfilePhoStatusIcon;

  @NonNull
  public final ImageView matchedProfilePhoto;

  @NonNull
  public final MaterialCardView matchedProfilePhotoCard;

  @NonNull
  public final AppTextView questionContent;

  @NonNull
  public final MaterialCardView questionContentCard;

  @NonNull
  public final AppTextView tips;

  /**
   * The argument order must match the call at the end of bind. Many adjacent parameters share a
   * type, such as heart1Icon to heart4Icon, so swapping two still compiles and binds the wrong
   * view.
   */
  private VhMessageThreadPcBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView accountName, @NonNull MaterialCardView accountNameCard,
      @NonNull ImageView accountPhoto, @NonNull MaterialCardView accountPhotoCard,
      @NonNull ImageView accountPhotoStatusIcon, @NonNull MaterialCardView card,
      @NonNull ImageView gameTitleImage, @NonNull Guideline gv, @NonNull ImageView heart1Icon,
      @NonNull ImageView heart2Icon, @NonNull ImageView heart3Icon, @NonNull ImageView heart4Icon,
      @NonNull Group heartsIconGroup, @NonNull AppTextView hint, @NonNull MaterialCardView hintCard,
      @NonNull ConstraintLayout layout, @NonNull AppTextView matchedProfileName,
      @NonNull MaterialCardView matchedProfileNameCard,
      @NonNull ImageView matchedProfilePhoStatusIcon, @NonNull ImageView matchedProfilePhoto,
      @NonNull MaterialCardView matchedProfilePhotoCard, @NonNull AppTextView questionContent,
      @NonNull MaterialCardView questionContentCard, @NonNull AppTextView tips) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNameCard = accountNameCard;
    this.accountPhoto = accountPhoto;
    this.accountPhotoCard = accountPhotoCard;
    this.accountPhotoStatusIcon = accountPhotoStatusIcon;
    this.card = card;
    this.gameTitleImage = gameTitleImage;
    this.gv = gv;
    this.heart1Icon = heart1Icon;
    this.heart2Icon = heart2Icon;
    this.heart3Icon = heart3Icon;
    this.heart4Icon = heart4Icon;
    this.heartsIconGroup = heartsIconGroup;
    this.hint = hint;
    this.hintCard = hintCard;
    this.layout = layout;
    this.matchedProfileName = matchedProfileName;
    this.matchedProfileNameCard = matchedProfileNameCard;
    this.matchedProfilePhoStatusIcon = matchedProfilePhoStatusIcon;
    this.matchedProfilePhoto = matchedProfilePhoto;
    this.matchedProfilePhotoCard = matchedProfilePhotoCard;
    this.questionContent = questionContent;
    this.questionContentCard = questionContentCard;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageThreadPcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout_ attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMessageThreadPcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the new root, which bind needs. With attach set
    // to true, inflate would return parent instead.
    View root = inflater.inflate(R.layout.vh_message_thread_pc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageThreadPcBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // id is overwritten before every lookup and never after one, which lets the code after the
      // block read it as the ID that failed.
      id = R.id.accountName;
      AppTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.accountNameCard;
      MaterialCardView accountNameCard = ViewBindings.findChildViewById(rootView, id);
      if (accountNameCard == null) {
        break missingId;
      }

      id = R.id.accountPhoto;
      ImageView accountPhoto = ViewBindings.findChildViewById(rootView, id);
      if (accountPhoto == null) {
        break missingId;
      }

      id = R.id.accountPhotoCard;
      MaterialCardView accountPhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (accountPhotoCard == null) {
        break missingId;
      }

      id = R.id.accountPhotoStatusIcon;
      ImageView accountPhotoStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (accountPhotoStatusIcon == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gameTitleImage;
      ImageView gameTitleImage = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleImage == null) {
        break missingId;
      }

      id = R.id.gv;
      Guideline gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.heart1Icon;
      ImageView heart1Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart1Icon == null) {
        break missingId;
      }

      // If heart1Icon is present but heart2Icon is absent, the break leaves id equal to
      // R.id.heart2Icon and no later lookups run.
      id = R.id.heart2Icon;
      ImageView heart2Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart2Icon == null) {
        break missingId;
      }

      id = R.id.heart3Icon;
      ImageView heart3Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart3Icon == null) {
        break missingId;
      }

      id = R.id.heart4Icon;
      ImageView heart4Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart4Icon == null) {
        break missingId;
      }

      id = R.id.heartsIconGroup;
      // The null check only covers absence; a view with this ID that is not a Group throws
      // ClassCastException on this assignment.
      Group heartsIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (heartsIconGroup == null) {
        break missingId;
      }

      id = R.id.hint;
      AppTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hintCard;
      MaterialCardView hintCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCard == null) {
        break missingId;
      }

      id = R.id.layout;
      // Finds the nested ConstraintLayout by ID. This is separate from the cast of the root in the
      // return below.
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.matchedProfileName;
      AppTextView matchedProfileName = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileName == null) {
        break missingId;
      }

      id = R.id.matchedProfileNameCard;
      MaterialCardView matchedProfileNameCard = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileNameCard == null) {
        break missingId;
      }

      id = R.id.matchedProfilePhoStatusIcon;
      ImageView matchedProfilePhoStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfilePhoStatusIcon == null) {
        break missingId;
      }

      id = R.id.matchedProfilePhoto;
      ImageView matchedProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfilePhoto == null) {
        break missingId;
      }

      id = R.id.matchedProfilePhotoCard;
      MaterialCardView matchedProfilePhotoCard = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfilePhotoCard == null) {
        break missingId;
      }

      id = R.id.questionContent;
      AppTextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.questionContentCard;
      MaterialCardView questionContentCard = ViewBindings.findChildViewById(rootView, id);
      if (questionContentCard == null) {
        break missingId;
      }

      id = R.id.tips;
      // tips is the last of the twenty-four lookups, so reaching the return means no lookup broke
      // out.
      AppTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups. A root that is not a ConstraintLayout
      // therefore still surfaces as a missing view if any child is absent, and as
      // ClassCastException otherwise.
      return new VhMessageThreadPcBinding((ConstraintLayout) rootView, accountName, accountNameCard,
          accountPhoto, accountPhotoCard, accountPhotoStatusIcon, card, gameTitleImage, gv,
          heart1Icon, heart2Icon, heart3Icon, heart4Icon, heartsIconGroup, hint, hintCard, layout,
          matchedProfileName, matchedProfileNameCard, matchedProfilePhoStatusIcon,
          matchedProfilePhoto, matchedProfilePhotoCard, questionContent, questionContentCard, tips);
    }
    // The message uses the resource's full name, for example "Missing required view with ID:
    // <package>:id/hintCard" when hintCard is the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
