/*
 * Binds the button_gradient layout, whose root is a MaterialCardView, to typed fields for a start
 * icon, an end icon, a text view and an inner ConstraintLayout frame. Unlike the child views, card
 * is the root itself, so card and getRoot() return the same object. inflate feeds the new tree to
 * bind, which casts the root, then looks up the four children in order and throws on the first one
 * that is missing.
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

public final class ButtonGradientBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same instance as rootView; bind fills it from the root cast, not from an ID lookup.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView endIcon;

  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final ImageView startIcon;

  @NonNull
  public final MaterialTextView text;

  private ButtonGradientBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull ImageView endIcon,
      @NonNull ConstraintLayout frame, @NonNull ImageView startIcon,
      @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.endIcon = endIcon;
    this.frame = frame;
    this.startIcon = startIcon;
    this.text = text;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGradientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGradientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params; addView attaches it when asked.
    View root = inflater.inflate(R.layout.button_gradient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGradientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is taken directly because findChildViewById searches only below rootView and
      // would not find it. A root that is not a MaterialCardView throws ClassCastException here,
      // before any ID is checked.
      MaterialCardView card = (MaterialCardView) rootView;

      id = R.id.endIcon;
      ImageView endIcon = ViewBindings.findChildViewById(rootView, id);
      if (endIcon == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.startIcon;
      ImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new ButtonGradientBinding((MaterialCardView) rootView, card, endIcon, frame, startIcon,
          text);
    }
    // id holds the last ID tried; for example, R.id.frame when endIcon was found but frame was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
