/*
 * Binds the highlight selection layout: a fading-edge recycler list, a holographic sticker view, a
 * label and the selected-highlight card. Both inflate overloads end in bind, which fetches these
 * four views below the root in declaration order. It passes them, with the cast root, to the
 * private constructor. If any lookup returns null, the method throws instead, naming the id that
 * failed, so a returned binding has every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_fading_edge_with_padding.FadingEdgeWithPaddingRecyclerView;
import com.dorvotia.common.component_highlights_selection.holographic.HighlightHoloGraphicView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewHighlightsSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * List of highlights; its adapter and layout manager are not set in this class.
   */
  @NonNull
  public final FadingEdgeWithPaddingRecyclerView highlightList;

  @NonNull
  public final HighlightHoloGraphicView highlightStickerView;

  @NonNull
  public final MaterialTextView myHighlightLabel;

  /**
   * Bound independently of highlightList; nothing in this class links the card to the list's
   * contents.
   */
  @NonNull
  public final MaterialCardView selectedHighlightCard;

  private ViewHighlightsSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FadingEdgeWithPaddingRecyclerView highlightList,
      @NonNull HighlightHoloGraphicView highlightStickerView,
      @NonNull MaterialTextView myHighlightLabel,
      @NonNull MaterialCardView selectedHighlightCard) {
    this.rootView = rootView;
    this.highlightList = highlightList;
    this.highlightStickerView = highlightStickerView;
    this.myHighlightLabel = myHighlightLabel;
    this.selectedHighlightCard = selectedHighlightCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attach, so the root carries no layout params from a
   * parent.
   */
  @NonNull
  public static ViewHighlightsSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHighlightsSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; addView does the attaching when
    // attachToParent is true, so parent must then be non-null.
    View root = inflater.inflate(R.layout.view_highlights_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHighlightsSelectionBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.highlightList;
      // The generic return of findChildViewById is assigned straight to the custom type, so a view
      // with this id but a different class fails here with ClassCastException.
      FadingEdgeWithPaddingRecyclerView highlightList = ViewBindings.findChildViewById(rootView, id);
      if (highlightList == null) {
        break missingId;
      }

      id = R.id.highlightStickerView;
      HighlightHoloGraphicView highlightStickerView = ViewBindings.findChildViewById(rootView, id);
      if (highlightStickerView == null) {
        break missingId;
      }

      id = R.id.myHighlightLabel;
      MaterialTextView myHighlightLabel = ViewBindings.findChildViewById(rootView, id);
      if (myHighlightLabel == null) {
        break missingId;
      }

      id = R.id.selectedHighlightCard;
      MaterialCardView selectedHighlightCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlightCard == null) {
        break missingId;
      }

      return new ViewHighlightsSelectionBinding((ConstraintLayout) rootView, highlightList,
          highlightStickerView, myHighlightLabel, selectedHighlightCard);
    }
    // Reached only by a break; the resource name of the failing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
