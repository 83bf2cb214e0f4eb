/*
 * Binds the views of the fragment_message_thread layout, including five included sub-layouts that
 * get their own binding objects. bind looks up each id under the root. For an included layout, it
 * takes the found View and passes it at once to that sub-layout's bind, so any exception from a
 * nested bind propagates out before the outer lookups continue. If every id is found, the private
 * constructor receives the plain views and the nested bindings together, and getRoot returns the
 * searched ConstraintLayout.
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

public final class FragmentMessageThreadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Five fields hold binding objects for included sub-layouts instead of views; the views inside
   * them are reached through those bindings.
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

  /**
   * inputFlipper and readReceiptButton are both ViewFlipper fields, found by separate ids.
   */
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

  @NonNull
  public final ViewFlipper readReceiptButton;

  /**
   * Private, so bind is the only caller and no field is ever null; inputFlipper and
   * readReceiptButton share a type, so their argument order matters.
   */
  private FragmentMessageThreadBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubViewChatRoomFlirtRequestBinding flirtRequestLayout,
      @NonNull SubViewChatRoomHeaderBinding header, @NonNull MaterialCardView hintCard,
      @NonNull AppTextView hintLabel, @NonNull LottieAnimationView iceBreakerGameAnim,
      @NonNull SubViewChatRoomInputAreaBinding inputAreaLayout, @NonNull ViewFlipper inputFlipper,
      @NonNull DownLoadingView loading, @NonNull RecyclerView messageThread,
      @NonNull ViewNoMessageBinding noMessageLayout,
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
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done with addView below, which
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_message_thread, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageThreadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that, after an early break, it names the missing view; for
      // example, an absent header leaves id at R.id.header once flirtRequestLayout has been found
      // and bound.
      id = R.id.flirtRequestLayout;
      // The included layout is fetched as a plain View, since only its binding, not the view, is
      // stored.
      View flirtRequestLayout = ViewBindings.findChildViewById(rootView, id);
      if (flirtRequestLayout == null) {
        break missingId;
      }
      // The included root is bound right after it is found, before hintCard and the later ids are
      // looked up, so an exception thrown by this nested bind leaves the method before those
      // lookups run.
      SubViewChatRoomFlirtRequestBinding binding_flirtRequestLayout = SubViewChatRoomFlirtRequestBinding.bind(flirtRequestLayout);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      SubViewChatRoomHeaderBinding binding_header = SubViewChatRoomHeaderBinding.bind(header);

      id = R.id.hintCard;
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

      // Reached only when all twelve ids were found and all five nested binds returned; the
      // constructor gets the nested bindings, not the raw included views.
      return new FragmentMessageThreadBinding((ConstraintLayout) rootView,
          binding_flirtRequestLayout, binding_header, hintCard, hintLabel, iceBreakerGameAnim,
          binding_inputAreaLayout, inputFlipper, loading, messageThread, binding_noMessageLayout,
          binding_playIceBreakerAgainLayout, readReceiptButton);
    }
    // getResourceName converts the last assigned id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // This message covers only the ids checked by this method; a failure inside a nested bind
    // surfaces through that call instead.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
