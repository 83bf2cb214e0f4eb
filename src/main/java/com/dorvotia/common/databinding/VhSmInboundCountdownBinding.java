/*
 * Holds typed references to the avatar, card, countdown label and circular progress indicator of
 * the vh_sm_inbound_countdown layout, under a ConstraintLayout root. The inflate overloads create
 * the tree and call bind. bind checks the four ids in that order before calling the private
 * constructor, so a binding always carries all four views. A missing view raises an exception with
 * its resource name.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class VhSmInboundCountdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  /**
   * A child card found by id, separate from the ConstraintLayout root.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView countdownLabel;

  /**
   * Typed as Material's CircularProgressIndicator, so a layout that declares another view class
   * under this id fails with ClassCastException in bind.
   */
  @NonNull
  public final CircularProgressIndicator progress;

  private VhSmInboundCountdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull MaterialCardView card,
      @NonNull MaterialTextView countdownLabel, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.card = card;
    this.countdownLabel = countdownLabel;
    this.progress = progress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are ignored and nothing is attached.
   */
  @NonNull
  public static VhSmInboundCountdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because this method calls addView on it after
   * inflating with attach set to false.
   */
  @NonNull
  public static VhSmInboundCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_sm_inbound_countdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSmInboundCountdownBinding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // If card and progress are both missing, only card is reported, since lookup stops at the
      // first failure.
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      MaterialTextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four children were found; a root of
      // another class throws ClassCastException.
      return new VhSmInboundCountdownBinding((ConstraintLayout) rootView, avatar, card,
          countdownLabel, progress);
    }
    // The failed id is turned into its resource name for the message. getResourceName itself
    // throws if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
