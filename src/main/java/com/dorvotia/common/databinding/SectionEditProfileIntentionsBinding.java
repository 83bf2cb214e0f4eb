/*
 * Binds the section_edit_profile_intentions layout, a MaterialCardView root with an empty-state
 * label, a Flow helper, an inner ConstraintLayout and a title label, to typed fields. The inflate
 * overloads inflate the layout and give its root to bind. bind looks up the four children by id in
 * a fixed order and either constructs the binding or throws with the first id that was absent. The
 * class sets no text, visibility or references on these views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SectionEditProfileIntentionsBinding implements ViewBinding {
    /**
     * bind casts the root to MaterialCardView, so the layout's top element must be a card or
     * binding fails with ClassCastException.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final MaterialTextView emptyIntentionsLabel;

    /**
     * Flow is a ConstraintLayout helper but is still a View with an id, so bind finds it the same
     * way as the other children.
     */
    @NonNull
    public final Flow intentionsFlow;

    /**
     * Bound separately from the root; it is a descendant of the card, not the card itself.
     */
    @NonNull
    public final ConstraintLayout intentionsLayout;

    @NonNull
    public final AppTextView intentionsTitleLabel;

    private SectionEditProfileIntentionsBinding(@NonNull final MaterialCardView rootView,
            @NonNull final MaterialTextView emptyIntentionsLabel, @NonNull final Flow intentionsFlow,
            @NonNull final ConstraintLayout intentionsLayout,
            @NonNull final AppTextView intentionsTitleLabel) {
        this.rootView = rootView;
        this.emptyIntentionsLabel = emptyIntentionsLabel;
        this.intentionsFlow = intentionsFlow;
        this.intentionsLayout = intentionsLayout;
        this.intentionsTitleLabel = intentionsTitleLabel;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileIntentionsBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates detached from any parent, so the card gets no container layout params until the
        // caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileIntentionsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Attaching through LayoutInflater.inflate would make it return the parent, so attachment
        // is left to the next step and root stays the inflated card.
        final var root = inflater.inflate(R.layout.section_edit_profile_intentions, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileIntentionsBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run in the order emptyIntentionsLabel, intentionsFlow, intentionsLayout,
            // intentionsTitleLabel; the first null one ends the block, so only that id is
            // reported.
            id = R.id.emptyIntentionsLabel;
            final MaterialTextView emptyIntentionsLabel = ViewBindings.findChildViewById(rootView, id);
            if (emptyIntentionsLabel == null) {
                break missingId;
            }

            id = R.id.intentionsFlow;
            final Flow intentionsFlow = ViewBindings.findChildViewById(rootView, id);
            if (intentionsFlow == null) {
                break missingId;
            }

            id = R.id.intentionsLayout;
            final ConstraintLayout intentionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (intentionsLayout == null) {
                break missingId;
            }

            id = R.id.intentionsTitleLabel;
            final AppTextView intentionsTitleLabel = ViewBindings.findChildViewById(rootView, id);
            if (intentionsTitleLabel == null) {
                break missingId;
            }

            return new SectionEditProfileIntentionsBinding((MaterialCardView) rootView, emptyIntentionsLabel, intentionsFlow, intentionsLayout, intentionsTitleLabel);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: if the first two lookups succeed and intentionsLayout is absent, id holds
        // R.id.intentionsLayout and the message ends in id/intentionsLayout, even if
        // intentionsTitleLabel is also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
