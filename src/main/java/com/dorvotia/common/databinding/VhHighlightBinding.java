/*
 * Wraps the vh_highlight layout so callers get a frame card, a plain background view, a
 * HighlightHoloGraphicView sticker view and two ImageViews, selectedIcon and highlightImage, as
 * typed fields. inflate creates the layout detached, adds it to the parent only on request, then
 * calls bind. bind checks the five ids in a fixed order, stops at the first missing one and throws
 * a NullPointerException with that resource's name. The root must be a ConstraintLayout.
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

public final class VhHighlightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView frame;

  /**
   * Typed as View, so any widget with this id is accepted; only its absence makes bind fail.
   */
  @NonNull
  public final View highlightBg;

  @NonNull
  public final HighlightHoloGraphicView highlightStickerView;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final ImageView highlightImage;

  /**
   * Private so that instances come only from bind, which guarantees every field is non-null.
   */
  private VhHighlightBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView frame,
      @NonNull View highlightBg, @NonNull HighlightHoloGraphicView highlightStickerView,
      @NonNull ImageView selectedIcon, @NonNull ImageView highlightImage) {
    this.rootView = rootView;
    this.frame = frame;
    this.highlightBg = highlightBg;
    this.highlightStickerView = highlightStickerView;
    this.selectedIcon = selectedIcon;
    this.highlightImage = highlightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params from a container and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here; a true attachToParent adds the view below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.vh_highlight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHighlightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Each id is stored before its lookup so a break reports the first missing child; for example,
    // with frame and highlightBg present but the sticker view absent, the error names
    // highlightStickerView and the two ImageViews are never searched.
    missingId: {
      id = R.id.frame;
      MaterialCardView frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.highlightBg;
      View highlightBg = ViewBindings.findChildViewById(rootView, id);
      if (highlightBg == null) {
        break missingId;
      }

      id = R.id.highlightStickerView;
      // A view under this id of another type fails the assignment with ClassCastException instead
      // of reaching the missing-id error.
      HighlightHoloGraphicView highlightStickerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightStickerView == null) {
        break missingId;
      }

      id = R.id.selectedIcon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.highlightImage;
      ImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException for a
      // non-ConstraintLayout root.
      return new VhHighlightBinding((ConstraintLayout) rootView, frame, highlightBg,
          highlightStickerView, selectedIcon, highlightImage);
    }
    // Converts the int id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
