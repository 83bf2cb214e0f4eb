/*
 * Wraps the vh_highlights_selection layout so callers reach its highlight card, a
 * HighlightHoloGraphicView sticker view and a highlight ImageView as typed fields. inflate creates
 * the layout detached, optionally adds it to the parent, then delegates to bind. bind checks the
 * three ids in order and either returns the binding or throws a NullPointerException naming the
 * first id it could not find. The root must be a ConstraintLayout.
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

public final class VhHighlightsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView highlightCard;

  @NonNull
  public final HighlightHoloGraphicView highlightStickerView;

  @NonNull
  public final ImageView highlightImage;

  /**
   * Private so that every instance passes through bind and has all three children present.
   */
  private VhHighlightsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView highlightCard,
      @NonNull HighlightHoloGraphicView highlightStickerView, @NonNull ImageView highlightImage) {
    this.rootView = rootView;
    this.highlightCard = highlightCard;
    this.highlightStickerView = highlightStickerView;
    this.highlightImage = highlightImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHighlightsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHighlightsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the view is added by hand below so the returned root
    // is always the inflated layout.
    View root = inflater.inflate(R.layout.vh_highlights_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHighlightsSelectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run highlightCard, highlightStickerView, highlightImage; for example, if
    // highlightCard is missing, id stays R.id.highlightCard and neither later lookup runs.
    missingId: {
      id = R.id.highlightCard;
      // The search covers descendants of the root only, so none of these ids may sit on the root
      // itself.
      MaterialCardView highlightCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightCard == null) {
        break missingId;
      }

      id = R.id.highlightStickerView;
      HighlightHoloGraphicView highlightStickerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightStickerView == null) {
        break missingId;
      }

      id = R.id.highlightImage;
      ImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      // Reached only when all three lookups returned a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new VhHighlightsSelectionBinding((ConstraintLayout) rootView, highlightCard,
          highlightStickerView, highlightImage);
    }
    // Resolves the stored int id to its resource name so the error says which child was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
