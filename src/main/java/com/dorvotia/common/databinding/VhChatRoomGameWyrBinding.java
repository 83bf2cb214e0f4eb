/*
 * Keeps typed references to the twenty-three child views of the vh_chat_room_game_wyr layout,
 * which include two sets of avatars and two question buttons, each set and button tagged Q1 or Q2.
 * Inflating goes through the two inflate overloads, which hand the root to bind; code that already
 * has the root calls bind directly. bind resolves each id in turn and gives up at the first id
 * with no matching view. It then throws, naming that id, so a binding is never built with a null
 * field. The root is cast to ConstraintLayout, and getRoot() returns it unchanged.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhChatRoomGameWyrBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot().
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView accountAvatarCardQ1;

  @NonNull
  public final MaterialCardView accountAvatarCardQ2;

  /**
   * ImageFilterView is an ImageView subclass from ConstraintLayout's utils; each of these avatar
   * fields must find a view of that class or a subclass at its id.
   */
  @NonNull
  public final ImageFilterView accountAvatarQ1;

  @NonNull
  public final ImageFilterView accountAvatarQ2;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView gameTitleImage;

  /**
   * A ConstraintLayout Group, whose visibility is applied to each view it references in the
   * layout, so those views can be switched together through this one field.
   */
  @NonNull
  public final Group heartIconGroup;

  @NonNull
  public final MaterialTextView hint;

  @NonNull
  public final MaterialCardView hintCard;

  @NonNull
  public final MaterialTextView instruction;

  /**
   * A nested ConstraintLayout located by id under the root; it is not the root itself.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView leftHeartIcon;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup in bind.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final MaterialCardView matchedProfileAvatarCardQ1;

  @NonNull
  public final MaterialCardView matchedProfileAvatarCardQ2;

  @NonNull
  public final ImageFilterView matchedProfileAvatarQ1;

  @NonNull
  public final ImageFilterView matchedProfileAvatarQ2;

  @NonNull
  public final MaterialCardView q1Button;

  @NonNull
  public final MaterialTextView q1Content;

  @NonNull
  public final MaterialCardView q2Button;

  @NonNull
  public final MaterialTextView q2Content;

  @NonNull
  public final ImageView rightHeartIcon;

  /**
   * Only bind calls this constructor, after confirming every argument is non-null; the argument
   * order matches the field order.
   */
  private VhChatRoomGameWyrBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView accountAvatarCardQ1, @NonNull MaterialCardView accountAvatarCardQ2, @NonNull ImageFilterView accountAvatarQ1, @NonNull ImageFilterView accountAvatarQ2, @NonNull MaterialCardView card, @NonNull ImageView gameTitleImage, @NonNull Group heartIconGroup, @NonNull MaterialTextView hint, @NonNull MaterialCardView hintCard, @NonNull MaterialTextView instruction, @NonNull ConstraintLayout layout, @NonNull ImageView leftHeartIcon, @NonNull DownLoadingView loading, @NonNull View mask, @NonNull MaterialCardView matchedProfileAvatarCardQ1, @NonNull MaterialCardView matchedProfileAvatarCardQ2, @NonNull ImageFilterView matchedProfileAvatarQ1, @NonNull ImageFilterView matchedProfileAvatarQ2, @NonNull MaterialCardView q1Button, @NonNull MaterialTextView q1Content, @NonNull MaterialCardView q2Button, @NonNull MaterialTextView q2Content, @NonNull ImageView rightHeartIcon) {
    this.rootView = rootView;
    this.accountAvatarCardQ1 = accountAvatarCardQ1;
    this.accountAvatarCardQ2 = accountAvatarCardQ2;
    this.accountAvatarQ1 = accountAvatarQ1;
    this.accountAvatarQ2 = accountAvatarQ2;
    this.card = card;
    this.gameTitleImage = gameTitleImage;
    this.heartIconGroup = heartIconGroup;
    this.hint = hint;
    this.hintCard = hintCard;
    this.instruction = instruction;
    this.layout = layout;
    this.leftHeartIcon = leftHeartIcon;
    this.loading = loading;
    this.mask = mask;
    this.matchedProfileAvatarCardQ1 = matchedProfileAvatarCardQ1;
    this.matchedProfileAvatarCardQ2 = matchedProfileAvatarCardQ2;
    this.matchedProfileAvatarQ1 = matchedProfileAvatarQ1;
    this.matchedProfileAvatarQ2 = matchedProfileAvatarQ2;
    this.q1Button = q1Button;
    this.q1Content = q1Content;
    this.q2Button = q2Button;
    this.q2Content = q2Content;
    this.rightHeartIcon = rightHeartIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhChatRoomGameWyrBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and no attach leaves the root without container layout params; the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhChatRoomGameWyrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater uses the parent only for layout params;
    // attaching, when asked for, happens through the addView call that follows.
    View root = inflater.inflate(R.layout.vh_chat_room_game_wyr, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, because addView is called on parent.
      parent.addView(root);
    }
    // The root is already attached at this point, so a missing child makes bind throw after the
    // parent has gained the view.
    return bind(root);
  }

  @NonNull
  public static VhChatRoomGameWyrBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a failed lookup it still holds the id of the view that
    // was not found.
    int id;
    // Any null lookup exits this labeled block early, skipping the return; control then reaches
    // the throw after the block, and no later id is looked up.
    missingId: {
      id = R.id.accountAvatarCardQ1;
      // Returns null when no view under rootView has this id; the result is cast to the declared
      // type, so a wrong view class at this id throws ClassCastException instead.
      MaterialCardView accountAvatarCardQ1 = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarCardQ1 == null) {
        break missingId;
      }

      id = R.id.accountAvatarCardQ2;
      MaterialCardView accountAvatarCardQ2 = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarCardQ2 == null) {
        break missingId;
      }

      id = R.id.accountAvatarQ1;
      ImageFilterView accountAvatarQ1 = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarQ1 == null) {
        break missingId;
      }

      id = R.id.accountAvatarQ2;
      ImageFilterView accountAvatarQ2 = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarQ2 == null) {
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

      id = R.id.heartIconGroup;
      Group heartIconGroup = ViewBindings.findChildViewById(rootView, id);
      if (heartIconGroup == null) {
        break missingId;
      }

      id = R.id.hint;
      MaterialTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.hintCard;
      MaterialCardView hintCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCard == null) {
        break missingId;
      }

      id = R.id.instruction;
      MaterialTextView instruction = ViewBindings.findChildViewById(rootView, id);
      if (instruction == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.leftHeartIcon;
      ImageView leftHeartIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftHeartIcon == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.matchedProfileAvatarCardQ1;
      MaterialCardView matchedProfileAvatarCardQ1 = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileAvatarCardQ1 == null) {
        break missingId;
      }

      id = R.id.matchedProfileAvatarCardQ2;
      MaterialCardView matchedProfileAvatarCardQ2 = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileAvatarCardQ2 == null) {
        break missingId;
      }

      id = R.id.matchedProfileAvatarQ1;
      ImageFilterView matchedProfileAvatarQ1 = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileAvatarQ1 == null) {
        break missingId;
      }

      id = R.id.matchedProfileAvatarQ2;
      ImageFilterView matchedProfileAvatarQ2 = ViewBindings.findChildViewById(rootView, id);
      if (matchedProfileAvatarQ2 == null) {
        break missingId;
      }

      id = R.id.q1Button;
      MaterialCardView q1Button = ViewBindings.findChildViewById(rootView, id);
      if (q1Button == null) {
        break missingId;
      }

      id = R.id.q1Content;
      MaterialTextView q1Content = ViewBindings.findChildViewById(rootView, id);
      if (q1Content == null) {
        break missingId;
      }

      id = R.id.q2Button;
      MaterialCardView q2Button = ViewBindings.findChildViewById(rootView, id);
      if (q2Button == null) {
        break missingId;
      }

      id = R.id.q2Content;
      MaterialTextView q2Content = ViewBindings.findChildViewById(rootView, id);
      if (q2Content == null) {
        break missingId;
      }

      id = R.id.rightHeartIcon;
      ImageView rightHeartIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightHeartIcon == null) {
        break missingId;
      }

      // The cast means the layout's root element must be a ConstraintLayout, or ClassCastException
      // is thrown here.
      return new VhChatRoomGameWyrBinding((ConstraintLayout) rootView, accountAvatarCardQ1, accountAvatarCardQ2, accountAvatarQ1, accountAvatarQ2, card, gameTitleImage, heartIconGroup, hint, hintCard, instruction, layout, leftHeartIcon, loading, mask, matchedProfileAvatarCardQ1, matchedProfileAvatarCardQ2, matchedProfileAvatarQ1, matchedProfileAvatarQ2, q1Button, q1Content, q2Button, q2Content, rightHeartIcon);
    }
    // Looks up the full resource name, in package:type/entry form, of the last id tried. For
    // example, if rightHeartIcon is the view that is missing, the name ends in id/rightHeartIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the name, instead of a null return, so no caller ever holds
    // a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
