/*
 * Binds the section_edit_profile_highlight layout, a MaterialCardView root holding a
 * HighlightHoloGraphicView and a title label, to typed fields. The inflate overloads inflate the
 * layout and pass the root to bind; bind looks up both children by id, the sticker view first, and
 * returns the binding or throws naming the first id not found. Nothing here configures the views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_highlights_selection.holographic.HighlightHoloGraphicView;
import com.google.android.material.card.MaterialCardView;

public final class SectionEditProfileHighlightBinding implements ViewBinding {
    /**
     * Set from a cast in bind, so a layout whose root is not a MaterialCardView fails with
     * ClassCastException instead of reaching the constructor.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final HighlightHoloGraphicView highlightStickerView;

    @NonNull
    public final AppTextView highlightTitleLabel;

    /**
     * Only bind calls this, and only after both lookups returned non-null views.
     */
    private SectionEditProfileHighlightBinding(@NonNull final MaterialCardView rootView,
            @NonNull final HighlightHoloGraphicView highlightStickerView,
            @NonNull final AppTextView highlightTitleLabel) {
        this.rootView = rootView;
        this.highlightStickerView = highlightStickerView;
        this.highlightTitleLabel = highlightTitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileHighlightBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileHighlightBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The false argument keeps LayoutInflater.inflate returning the inflated card rather than
        // the parent, while parent still supplies layout params.
        final var root = inflater.inflate(R.layout.section_edit_profile_highlight, parent, false);
        // The manual addView preserves that returned root for bind; parent must be non-null
        // whenever this branch runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileHighlightBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.highlightStickerView;
            // The sticker view is looked up first, so when both children are missing the error
            // names highlightStickerView.
            final HighlightHoloGraphicView highlightStickerView = ViewBindings.findChildViewById(rootView, id);
            if (highlightStickerView == null) {
                break missingId;
            }

            id = R.id.highlightTitleLabel;
            final AppTextView highlightTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (highlightTitleLabel == null) {
                break missingId;
            }

            return new SectionEditProfileHighlightBinding((MaterialCardView) rootView, highlightStickerView, highlightTitleLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: a layout lacking only the title label leaves id at R.id.highlightTitleLabel,
        // and the message ends in id/highlightTitleLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
