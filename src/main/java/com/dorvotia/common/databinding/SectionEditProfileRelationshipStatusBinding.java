/*
 * Binds the section_edit_profile_relationship_status layout, a MaterialCardView root with a status
 * label and a title label, to typed fields. Both inflate overloads inflate the layout and hand the
 * root to bind, which can also be called on a root inflated elsewhere. bind looks up the two
 * children by id, status label first, and returns the binding or throws with the first missing id.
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

public final class SectionEditProfileRelationshipStatusBinding implements ViewBinding {
    /**
     * Comes from a cast in bind, so a layout whose top element is not a MaterialCardView fails
     * with ClassCastException.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView relationshipStatusLabel;

    @NonNull
    public final AppTextView relationshipStatusTitleLabel;

    /**
     * Private, so instances exist only after bind has found both labels, which backs the non-null
     * marks on the fields.
     */
    private SectionEditProfileRelationshipStatusBinding(@NonNull final MaterialCardView rootView,
            @NonNull final MaterialTextView relationshipStatusLabel,
            @NonNull final AppTextView relationshipStatusTitleLabel) {
        this.rootView = rootView;
        this.relationshipStatusLabel = relationshipStatusLabel;
        this.relationshipStatusTitleLabel = relationshipStatusTitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileRelationshipStatusBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, leaving the caller to add getRoot() to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileRelationshipStatusBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // LayoutInflater.inflate returns the parent rather than the new view when it attaches, so
        // false is passed and attachment happens below, keeping root as the card for bind.
        final var root = inflater.inflate(R.layout.section_edit_profile_relationship_status, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileRelationshipStatusBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.relationshipStatusLabel;
            final MaterialTextView relationshipStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (relationshipStatusLabel == null) {
                break missingId;
            }

            id = R.id.relationshipStatusTitleLabel;
            final AppTextView relationshipStatusTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (relationshipStatusTitleLabel == null) {
                break missingId;
            }

            return new SectionEditProfileRelationshipStatusBinding((MaterialCardView) rootView, relationshipStatusLabel, relationshipStatusTitleLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: with relationshipStatusLabel present and relationshipStatusTitleLabel absent,
        // id was last set to R.id.relationshipStatusTitleLabel, so the message ends in
        // id/relationshipStatusTitleLabel; if both are absent, only the first is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
