/*
 * Binds the section_edit_profile_sexuality layout, a MaterialCardView root with a value label and
 * a title label, to typed fields. The inflate overloads inflate the layout and pass the root to
 * bind, which looks up each child by id in order and either returns the binding or throws naming
 * the first id it could not find.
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

public final class SectionEditProfileSexualityBinding implements ViewBinding {
    /**
     * bind casts the given root to MaterialCardView, so this field is set only when the layout's
     * top element is a card.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView sexualityLabel;

    @NonNull
    public final AppTextView sexualityTitleLabel;

    /**
     * Only bind calls this, after both lookups returned non-null views.
     */
    private SectionEditProfileSexualityBinding(@NonNull final MaterialCardView rootView,
            @NonNull final MaterialTextView sexualityLabel,
            @NonNull final AppTextView sexualityTitleLabel) {
        this.rootView = rootView;
        this.sexualityLabel = sexualityLabel;
        this.sexualityTitleLabel = sexualityTitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileSexualityBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates detached from any parent, so the card gets no container layout params until it
        // is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileSexualityBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // The false argument keeps LayoutInflater.inflate returning the inflated card instead of
        // the parent, while parent still supplies matching layout params.
        final var root = inflater.inflate(R.layout.section_edit_profile_sexuality, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileSexualityBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.sexualityLabel;
            final MaterialTextView sexualityLabel = ViewBindings.findChildViewById(rootView, id);
            if (sexualityLabel == null) {
                break missingId;
            }

            id = R.id.sexualityTitleLabel;
            final AppTextView sexualityTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (sexualityTitleLabel == null) {
                break missingId;
            }

            return new SectionEditProfileSexualityBinding((MaterialCardView) rootView, sexualityLabel, sexualityTitleLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: with sexualityLabel found and sexualityTitleLabel missing, id holds
        // R.id.sexualityTitleLabel when the block is left, so the message ends in
        // id/sexualityTitleLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
