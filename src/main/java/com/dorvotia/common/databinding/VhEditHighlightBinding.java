/*
 * Wraps the vh_edit_highlight layout so callers reach its card, a HighlightHoloGraphicView sticker
 * view and two ImageViews, selectedIcon and highlightImg, as typed fields. Instances come only
 * from bind, either directly or through inflate, because the constructor is private. bind checks
 * the four ids in order and stops at the first missing one. The root must be a ConstraintLayout.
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
import com.dorvotia.common.component_highlights_selection.holographic.HighlightHoloGraphicView;
import com.google.android.material.card.MaterialCardView;

public final class VhEditHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final HighlightHoloGraphicView highlightStickerView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView highlightImg;

  /**
   * Private so that every instance passes through bind's checks and holds no null field.
   */
  private VhEditHighlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull HighlightHoloGraphicView highlightStickerView,
      @NonNull ImageView selectedIcon, @NonNull ImageView highlightImg) {
    this.rootView = rootView;
    this.card = card;
    this.highlightStickerView = highlightStickerView;
    this.selectedIcon = selectedIcon;
    this.highlightImg = highlightImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhEditHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhEditHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true the view is added afterwards, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.vh_edit_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhEditHighlightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The order of lookups decides which id is reported: if both selectedIcon and highlightImg are
    // absent, id stops at R.id.selectedIcon and only that name appears in the error.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.highlightStickerView;
      HighlightHoloGraphicView highlightStickerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightStickerView == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.highlightImg;
      ImageView highlightImg = ViewBindings.findChildViewById(rootView, id);
      if (highlightImg == null) {
        break missingId;
      }

      // Reached only when all four lookups returned a view, so every field holds a non-null
      // reference.
      return new VhEditHighlightBinding((ConstraintLayout) rootView, card, highlightStickerView,
          selectedIcon, highlightImg);
    }
    // Turns the int id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
