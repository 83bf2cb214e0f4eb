/*
 * Holds typed, non-null references to the views of the fragment_edit_profile_highlights layout.
 * Both inflate overloads inflate the layout and hand the tree to bind. bind looks up fourteen
 * children by id, in a fixed order. Thirteen are stored as views, and the last is wrapped in its
 * own ViewHighlightSelectionBinding. At the first absent id, bind stops and throws an exception
 * naming it. Otherwise it returns one immutable holder whose fields never change after
 * construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_fading_edge_with_padding.FadingEdgeWithPaddingRecyclerView;
import com.dorvotia.common.component_highlights_selection.holographic.HighlightHoloGraphicView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditProfileHighlightsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the incoming view to ConstraintLayout after
   * all lookups succeed, so a root of another type fails with ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialButton clearButton;

  @NonNull
  public final AppTextView editHighlightHint;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final FadingEdgeWithPaddingRecyclerView highlightList;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final GradientButton saveButtonLegacy;

  /**
   * A ViewFlipper shows one child at a time. Only the flipper itself is bound here, and nothing in
   * this class chooses which child is displayed.
   */
  @NonNull
  public final ViewFlipper saveHighlightCtaFlipper;

  @NonNull
  public final MaterialCardView selectedHighlightCard;

  @NonNull
  public final HighlightHoloGraphicView selectedHighlightStickerView;

  @NonNull
  public final AppTextView subtitle;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Holds a nested binding built from the view at R.id.highlightSelectionView, not the raw view.
   * Callers reach the inner views through that binding's fields.
   */
  @NonNull
  public final ViewHighlightSelectionBinding highlightSelectionView;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private FragmentEditProfileHighlightsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialButton clearButton,
      @NonNull AppTextView editHighlightHint, @NonNull ConstraintLayout header,
      @NonNull FadingEdgeWithPaddingRecyclerView highlightList, @NonNull DownLoadingView loading,
      @NonNull MaterialButton saveButton, @NonNull GradientButton saveButtonLegacy,
      @NonNull ViewFlipper saveHighlightCtaFlipper,
      @NonNull MaterialCardView selectedHighlightCard,
      @NonNull HighlightHoloGraphicView selectedHighlightStickerView,
      @NonNull AppTextView subtitle, @NonNull MaterialTextView titleLabel, @NonNull ViewHighlightSelectionBinding highlightSelectionView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.clearButton = clearButton;
    this.editHighlightHint = editHighlightHint;
    this.header = header;
    this.highlightList = highlightList;
    this.loading = loading;
    this.saveButton = saveButton;
    this.saveButtonLegacy = saveButtonLegacy;
    this.saveHighlightCtaFlipper = saveHighlightCtaFlipper;
    this.selectedHighlightCard = selectedHighlightCard;
    this.selectedHighlightStickerView = selectedHighlightStickerView;
    this.subtitle = subtitle;
    this.titleLabel = titleLabel;
    this.highlightSelectionView = highlightSelectionView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileHighlightsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the caller must add the returned root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileHighlightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout's root rather than the
    // parent. The parent, when given, is used only to build matching layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile_highlights, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileHighlightsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id in place. For
    // example, if everything up to and including loading is found but saveButton is missing, id
    // ends as R.id.saveButton. The lookups that follow are never attempted, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearButton;
      MaterialButton clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.editHighlightHint;
      AppTextView editHighlightHint = ViewBindings.findChildViewById(rootView, id);
      if (editHighlightHint == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highlightList;
      FadingEdgeWithPaddingRecyclerView highlightList = ViewBindings.findChildViewById(rootView, id);
      if (highlightList == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonLegacy;
      GradientButton saveButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLegacy == null) {
        break missingId;
      }

      id = R.id.saveHighlightCtaFlipper;
      ViewFlipper saveHighlightCtaFlipper = ViewBindings.findChildViewById(rootView, id);
      if (saveHighlightCtaFlipper == null) {
        break missingId;
      }

      id = R.id.selectedHighlightCard;
      MaterialCardView selectedHighlightCard = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlightCard == null) {
        break missingId;
      }

      id = R.id.selectedHighlightStickerView;
      HighlightHoloGraphicView selectedHighlightStickerView = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlightStickerView == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.highlightSelectionView;
      // Looked up as a plain View, because only the binding built from it is typed. If it is
      // absent, the block breaks like the others, with id set to R.id.highlightSelectionView.
      View highlightSelectionView = ViewBindings.findChildViewById(rootView, id);
      if (highlightSelectionView == null) {
        break missingId;
      }
      // Runs only after all thirteen other views are found. Any exception from this call
      // propagates directly and does not pass through the missing-id message built below.
      ViewHighlightSelectionBinding binding_highlightSelectionView = ViewHighlightSelectionBinding.bind(highlightSelectionView);

      // The nested binding is passed last, matching the final constructor parameter.
      return new FragmentEditProfileHighlightsBinding((ConstraintLayout) rootView, backButton,
          clearButton, editHighlightHint, header, highlightList, loading, saveButton,
          saveButtonLegacy, saveHighlightCtaFlipper, selectedHighlightCard,
          selectedHighlightStickerView, subtitle, titleLabel, binding_highlightSelectionView);
    }
    // Resolves the failing id to its package:type/entry resource name, so the message identifies
    // which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
