/*
 * Gives typed access to the vh_preset_flirt_message layout: a FrameLayout root with a card, a
 * message text view and an icon. inflate builds the view tree from the layout resource and hands
 * its root to bind. bind finds each child by id and either returns a holder with every field set
 * or throws a NullPointerException that names the first missing view.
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
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhPresetFlirtMessageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView flirtMessage;

  @NonNull
  public final ImageView latestFlirtIcon;

  private VhPresetFlirtMessageBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppTextView flirtMessage,
      @NonNull ImageView latestFlirtIcon) {
    this.rootView = rootView;
    this.card = card;
    this.flirtMessage = flirtMessage;
    this.latestFlirtIcon = latestFlirtIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhPresetFlirtMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhPresetFlirtMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent but never attaching lets the inflater size the root with layout params
    // for that parent, and returns the layout's own root rather than the parent. The separate
    // addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.vh_preset_flirt_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhPresetFlirtMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id always holds the view being looked up, so a break leaves the first missing id for the
    // message below; later ids are not checked.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.flirtMessage;
      AppTextView flirtMessage = ViewBindings.findChildViewById(rootView, id);
      if (flirtMessage == null) {
        break missingId;
      }

      id = R.id.latestFlirtIcon;
      ImageView latestFlirtIcon = ViewBindings.findChildViewById(rootView, id);
      if (latestFlirtIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root throws
      // ClassCastException.
      return new VhPresetFlirtMessageBinding((FrameLayout) rootView, card, flirtMessage,
          latestFlirtIcon);
    }
    // getResourceName gives the full resource name, so a missing card yields a message ending in
    // "id/card".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
