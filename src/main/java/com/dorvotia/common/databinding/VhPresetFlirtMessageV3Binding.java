/*
 * Wraps the vh_preset_flirt_message_v3 layout: a MaterialCardView root containing a
 * ConstraintLayout frame, a message text and an icon. The inflate overloads build the view tree
 * and pass its root to bind, which resolves the three children by id in order and either returns
 * the binding or throws naming the first one missing.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhPresetFlirtMessageV3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView flirtMessage;

  /**
   * frame is a nested ConstraintLayout inside the card root, distinct from getRoot().
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView latestFlirtIcon;

  private VhPresetFlirtMessageV3Binding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView flirtMessage, @NonNull ConstraintLayout frame,
      @NonNull ImageView latestFlirtIcon) {
    this.rootView = rootView;
    this.flirtMessage = flirtMessage;
    this.frame = frame;
    this.latestFlirtIcon = latestFlirtIcon;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPresetFlirtMessageV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPresetFlirtMessageV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment waits for the check below.
    View root = inflater.inflate(R.layout.vh_preset_flirt_message_v3, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPresetFlirtMessageV3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run flirtMessage, frame, latestFlirtIcon, and id tracks the current one so a break
    // reports it.
    missingId: {
      id = R.id.flirtMessage;
      MaterialTextView flirtMessage = ViewBindings.findChildViewById(rootView, id);
      if (flirtMessage == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.latestFlirtIcon;
      ImageView latestFlirtIcon = ViewBindings.findChildViewById(rootView, id);
      if (latestFlirtIcon == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws ClassCastException.
      return new VhPresetFlirtMessageV3Binding((MaterialCardView) rootView, flirtMessage, frame,
          latestFlirtIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, with frame missing, flirtMessage is found first and the error then names frame.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
