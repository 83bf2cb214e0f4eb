/*
 * Binds the section_edit_profile_height layout, a MaterialCardView root with a height label and a
 * title label, to typed fields. The inflate overloads inflate the layout and hand the root to
 * bind, which finds each child by id in order and either returns the binding or throws with the
 * first missing id.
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

public final class SectionEditProfileHeightBinding implements ViewBinding {
    /**
     * bind casts the given root to MaterialCardView, so this field is only set when the layout's
     * top element is a card.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView heightLabel;

    @NonNull
    public final AppTextView heightTitleLabel;

    private SectionEditProfileHeightBinding(@NonNull final MaterialCardView rootView,
            @NonNull final MaterialTextView heightLabel, @NonNull final AppTextView heightTitleLabel) {
        this.rootView = rootView;
        this.heightLabel = heightLabel;
        this.heightTitleLabel = heightTitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileHeightBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileHeightBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // LayoutInflater.inflate would return the parent instead of the new view if asked to
        // attach, so attaching is done separately below.
        final var root = inflater.inflate(R.layout.section_edit_profile_height, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileHeightBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            id = R.id.heightLabel;
            final MaterialTextView heightLabel = ViewBindings.findChildViewById(rootView, id);
            if (heightLabel == null) {
                break missingId;
            }

            id = R.id.heightTitleLabel;
            final AppTextView heightTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (heightTitleLabel == null) {
                break missingId;
            }

            return new SectionEditProfileHeightBinding((MaterialCardView) rootView, heightLabel, heightTitleLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: with heightLabel present and heightTitleLabel absent, id holds
        // R.id.heightTitleLabel when the block is left, so the message ends in
        // id/heightTitleLabel.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
