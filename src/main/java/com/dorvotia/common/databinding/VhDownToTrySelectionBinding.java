/*
 * Wraps the vh_down_to_try_selection layout so callers get its card, emoji text, emoji background
 * card and label as typed fields instead of repeated id lookups. An instance comes either from
 * inflate, which builds the layout and passes its root to bind, or from bind on an existing view.
 * bind finds each child id in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException that names that resource. The root is cast to FrameLayout.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhDownToTrySelectionBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialTextView emoji;

  @NonNull
  public final MaterialCardView emojiBg;

  @NonNull
  public final MaterialTextView label;

  private VhDownToTrySelectionBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialTextView emoji,
      @NonNull MaterialCardView emojiBg, @NonNull MaterialTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.emoji = emoji;
    this.emojiBg = emojiBg;
    this.label = label;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDownToTrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDownToTrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so inflate returns the layout root; the flag then
    // adds it by hand, and true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.vh_down_to_try_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDownToTrySelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each step sets id before searching, so after a break id holds the first missing child; for
    // example, if card is found but emoji is not, id is R.id.emoji and the message names emoji.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.emoji;
      MaterialTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.emojiBg;
      MaterialCardView emojiBg = ViewBindings.findChildViewById(rootView, id);
      if (emojiBg == null) {
        break missingId;
      }

      id = R.id.label;
      MaterialTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new VhDownToTrySelectionBinding((FrameLayout) rootView, card, emoji, emojiBg, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
