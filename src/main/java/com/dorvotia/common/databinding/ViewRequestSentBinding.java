/*
 * Binds the view_request_sent layout, a FrameLayout root holding a MaterialCardView card, an
 * ImageView icon and a MaterialTextView text. bind finds card, icon and text in that order. It
 * returns a binding that holds all three, or throws a NullPointerException naming the first one
 * missing.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewRequestSentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView text;

  private ViewRequestSentBinding(@NonNull FrameLayout rootView, @NonNull MaterialCardView card,
      @NonNull ImageView icon, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.card = card;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRequestSentBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root: with no parent, nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRequestSentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is attached by hand below, so bind always gets
    // this layout's FrameLayout root.
    View root = inflater.inflate(R.layout.view_request_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRequestSentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.card;
      // A view with this id that is not a MaterialCardView throws ClassCastException here instead
      // of taking the missing-view path.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // This cast to FrameLayout means bind must be given this layout's root.
      return new ViewRequestSentBinding((FrameLayout) rootView, card, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
