/*
 * Holds typed references to the views of the fragment_chat_room layout, built either by inflating
 * that layout or by binding a view tree already inflated from it. Both inflate overloads end in
 * bind. bind looks up every required id below the root, wraps each included sub-layout in its own
 * binding object, and only then calls the private constructor, so a finished instance never has an
 * empty field. If a view is absent, bind stops at the first gap and throws NullPointerException
 * naming that id. Every field is final and set once, so the object mirrors the view tree it was
 * built from.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.card.MaterialCardView;

public final class FragmentChatRoomBinding implements ViewBinding {
  /**
   * The same view that was passed to bind, after bind cast it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Included sub-layouts are exposed as their own binding objects rather than raw views, so their
   * children are reached through these fields.
   */
  @NonNull
  public final SubViewChatRoomFlirtRequestBinding flirtRequestLayout;

  @NonNull
  public final SubViewChatRoomHeaderBinding header;

  @NonNull
  public final MaterialCardView hintCard;

  @NonNull
  public final AppTextView hintLabel;

  @NonNull
  public final LottieAnimationView iceBreakerGameAnim;

  @NonNull
  public final SubViewChatRoomInputAreaBinding inputAreaLayout;

  @NonNull
  public final ViewFlipper inputFlipper;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final RecyclerView messageThread;

  @NonNull
  public final ViewNoMessageBinding noMessageLayout;

  @NonNull
  public final SubViewChatRoomPlayIceBreakerGameAgainBinding playIceBreakerAgainLayout;

  /**
   * Declared as a ViewFlipper like inputFlipper, so callers handle it as a container of
   * alternative children, not as a single button view.
   */
  @NonNull
  public final ViewFlipper readReceiptButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private FragmentChatRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubViewChatRoomFlirtRequestBinding flirtRequestLayout,
      @NonNull SubViewChatRoomHeaderBinding header, @NonNull MaterialCardView hintCard,
      @NonNull AppTextView hintLabel, @NonNull LottieAnimationView iceBreakerGameAnim,
      @NonNull SubViewChatRoomInputAreaBinding inputAreaLayout,
      @NonNull ViewFlipper inputFlipper, @NonNull DownLoadingView loading,
      @NonNull RecyclerView messageThread, @NonNull ViewNoMessageBinding noMessageLayout,
      @NonNull SubViewChatRoomPlayIceBreakerGameAgainBinding playIceBreakerAgainLayout,
      @NonNull ViewFlipper readReceiptButton) {
    this.rootView = rootView;
    this.flirtRequestLayout = flirtRequestLayout;
    this.header = header;
    this.hintCard = hintCard;
    this.hintLabel = hintLabel;
    this.iceBreakerGameAnim = iceBreakerGameAnim;
    this.inputAreaLayout = inputAreaLayout;
    this.inputFlipper = inputFlipper;
    this.loading = loading;
    this.messageThread = messageThread;
    this.noMessageLayout = noMessageLayout;
    this.playIceBreakerAgainLayout = playIceBreakerAgainLayout;
    this.readReceiptButton = readReceiptButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes null and false, so the root comes back unattached and the caller must add getRoot()
    // somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. Passing parent still lets the inflater build
    // layout params for the root, and the return value stays the inflated root rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_chat_room, parent, false);
    // parent is used only here, so null is accepted when attachToParent is false but a parent is
    // required when it is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatRoomBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block jumps to the error path below while id still holds the
    // failing entry. Reaching the return means all twelve lookups succeeded.
    missingId: {
      id = R.id.flirtRequestLayout;
      View flirtRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestLayout == null) {
        break missingId;
      }
      // Binding the include runs its own lookups first, and those throw their own missing-view
      // error before the remaining ids here are checked.
      SubViewChatRoomFlirtRequestBinding binding_flirtRequestLayout = SubViewChatRoomFlirtRequestBinding.bind(flirtRequestLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SubViewChatRoomHeaderBinding binding_header = SubViewChatRoomHeaderBinding.bind(header);

      id = R.id.hintCard;
      // The variable's declared type fixes the expected class. A view with this id but another
      // class fails with ClassCastException, not through the missing-view path.
      MaterialCardView hintCard = ViewBindings.findChildViewById(rootView, id);
      if (hintCard == null) {
        break missingId;
      }

      id = R.id.hintLabel;
      AppTextView hintLabel = ViewBindings.findChildViewById(rootView, id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.iceBreakerGameAnim;
      LottieAnimationView iceBreakerGameAnim = ViewBindings.findChildViewById(rootView, id);
      if (iceBreakerGameAnim == null) {
        break missingId;
      }

      id = R.id.inputAreaLayout;
      View inputAreaLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputAreaLayout == null) {
        break missingId;
      }
      SubViewChatRoomInputAreaBinding binding_inputAreaLayout = SubViewChatRoomInputAreaBinding.bind(inputAreaLayout);

      id = R.id.inputFlipper;
      ViewFlipper inputFlipper = ViewBindings.findChildViewById(rootView, id);
      if (inputFlipper == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.messageThread;
      RecyclerView messageThread = ViewBindings.findChildViewById(rootView, id);
      if (messageThread == null) {
        break missingId;
      }

      id = R.id.noMessageLayout;
      View noMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (noMessageLayout == null) {
        break missingId;
      }
      ViewNoMessageBinding binding_noMessageLayout = ViewNoMessageBinding.bind(noMessageLayout);

      id = R.id.playIceBreakerAgainLayout;
      View playIceBreakerAgainLayout = ViewBindings.findChildViewById(rootView, id);
      if (playIceBreakerAgainLayout == null) {
        break missingId;
      }
      SubViewChatRoomPlayIceBreakerGameAgainBinding binding_playIceBreakerAgainLayout = SubViewChatRoomPlayIceBreakerGameAgainBinding.bind(playIceBreakerAgainLayout);

      id = R.id.readReceiptButton;
      ViewFlipper readReceiptButton = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, so a tree with another root
      // type fails here even if every id was found.
      return new FragmentChatRoomBinding((ConstraintLayout) rootView, binding_flirtRequestLayout,
          binding_header, hintCard, hintLabel, iceBreakerGameAnim, binding_inputAreaLayout,
          inputFlipper, loading, messageThread, binding_noMessageLayout,
          binding_playIceBreakerAgainLayout, readReceiptButton);
    }
    // getResourceName turns the numeric id into a package:id/name string. For example, if hintCard
    // is absent, the message ends with id/hintCard.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
