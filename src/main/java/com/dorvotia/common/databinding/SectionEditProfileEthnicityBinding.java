/*
 * Binds the section_edit_profile_ethnicity layout, a MaterialCardView root holding a status label
 * and a title label, to typed fields. Both inflate overloads inflate the layout and pass the new
 * root to bind, and bind can also be called directly on a root inflated elsewhere. bind looks up
 * each child by id in a fixed order, then either builds the binding or throws, naming the first id
 * it could not find.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SectionEditProfileEthnicityBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given to MaterialCardView, so a layout with
     * any other root type fails there with ClassCastException.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView ethnicityStatusLabel;

    @NonNull
    public final AppTextView ethnicityTitleLabel;

    /**
     * Private, so every instance comes from bind after both children were found, which is what
     * backs the non-null marks on the fields.
     */
    private SectionEditProfileEthnicityBinding(@NonNull final MaterialCardView rootView,
            @NonNull final MaterialTextView ethnicityStatusLabel,
            @NonNull final AppTextView ethnicityTitleLabel) {
        this.rootView = rootView;
        this.ethnicityStatusLabel = ethnicityStatusLabel;
        this.ethnicityTitleLabel = ethnicityTitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileEthnicityBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileEthnicityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToParent is not passed on because LayoutInflater.inflate returns the parent rather
        // than the inflated view when it attaches; passing parent still gives the root layout
        // params that match it.
        final var root = inflater.inflate(R.layout.section_edit_profile_ethnicity, parent, false);
        // Adding by hand keeps root pointing at the card for bind; a true attachToParent needs a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileEthnicityBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.ethnicityStatusLabel;
            final MaterialTextView ethnicityStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (ethnicityStatusLabel == null) {
                break missingId;
            }

            id = R.id.ethnicityTitleLabel;
            final AppTextView ethnicityTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (ethnicityTitleLabel == null) {
                break missingId;
            }

            return new SectionEditProfileEthnicityBinding((MaterialCardView) rootView, ethnicityStatusLabel, ethnicityTitleLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: if the status label is found and the title label is not, id was last set to
        // R.id.ethnicityTitleLabel and the message ends in id/ethnicityTitleLabel; if both are
        // absent, only the status label is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
