/*
 * Binds the section_edit_profile_verification layout, a ConstraintLayout root holding content and
 * score cards, two ViewFlippers, a Flow header helper, a label and two buttons, to typed fields.
 * Both inflate overloads inflate the layout and hand the root to bind, which can also take a root
 * inflated elsewhere. bind finds the eight children by id in declaration order and builds the
 * binding only if every one is present; otherwise it throws, naming the first missing id. Which
 * flipper child is shown, and what the buttons do, is left to the code that uses the binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SectionEditProfileVerificationBinding implements ViewBinding {
    /**
     * bind casts the root to ConstraintLayout, so a layout with any other root type fails with
     * ClassCastException, though only after all eight children were found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView verificationContentCard;

    /**
     * Neither flipper's displayed child is set here; it starts at the ViewFlipper default until
     * the caller changes it.
     */
    @NonNull
    public final ViewFlipper verificationCtaFlipper;

    @NonNull
    public final Flow verificationHeaderFlow;

    @NonNull
    public final AppTextView verificationLabel;

    @NonNull
    public final MaterialCardView verificationScoreCard;

    @NonNull
    public final ViewFlipper verificationStatusFlipper;

    /**
     * Both buttons are required by bind, so the layout must keep both ids; removing either from
     * the layout makes bind throw.
     */
    @NonNull
    public final MaterialButton verifyMyAccountButton;

    @NonNull
    public final GradientButton verifyMyAccountButtonLegacy;

    /**
     * Private, so each instance comes from bind with all eight views found, which backs the
     * non-null marks on the fields.
     */
    private SectionEditProfileVerificationBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialCardView verificationContentCard,
            @NonNull final ViewFlipper verificationCtaFlipper,
            @NonNull final Flow verificationHeaderFlow, @NonNull final AppTextView verificationLabel,
            @NonNull final MaterialCardView verificationScoreCard,
            @NonNull final ViewFlipper verificationStatusFlipper,
            @NonNull final MaterialButton verifyMyAccountButton,
            @NonNull final GradientButton verifyMyAccountButtonLegacy) {
        this.rootView = rootView;
        this.verificationContentCard = verificationContentCard;
        this.verificationCtaFlipper = verificationCtaFlipper;
        this.verificationHeaderFlow = verificationHeaderFlow;
        this.verificationLabel = verificationLabel;
        this.verificationScoreCard = verificationScoreCard;
        this.verificationStatusFlipper = verificationStatusFlipper;
        this.verifyMyAccountButton = verifyMyAccountButton;
        this.verifyMyAccountButtonLegacy = verifyMyAccountButtonLegacy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfileVerificationBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no container layout params
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfileVerificationBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToParent is not passed on, because LayoutInflater.inflate returns the parent when
        // it attaches and bind needs the inflated ConstraintLayout itself; parent is still given
        // so the root's layout params match it.
        final var root = inflater.inflate(R.layout.section_edit_profile_verification, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfileVerificationBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run from verificationContentCard to verifyMyAccountButtonLegacy; the first
            // null result ends the block, so later missing children go unreported.
            id = R.id.verificationContentCard;
            final MaterialCardView verificationContentCard = ViewBindings.findChildViewById(rootView, id);
            if (verificationContentCard == null) {
                break missingId;
            }

            id = R.id.verificationCtaFlipper;
            final ViewFlipper verificationCtaFlipper = ViewBindings.findChildViewById(rootView, id);
            if (verificationCtaFlipper == null) {
                break missingId;
            }

            id = R.id.verificationHeaderFlow;
            final Flow verificationHeaderFlow = ViewBindings.findChildViewById(rootView, id);
            if (verificationHeaderFlow == null) {
                break missingId;
            }

            id = R.id.verificationLabel;
            final AppTextView verificationLabel = ViewBindings.findChildViewById(rootView, id);
            if (verificationLabel == null) {
                break missingId;
            }

            id = R.id.verificationScoreCard;
            final MaterialCardView verificationScoreCard = ViewBindings.findChildViewById(rootView, id);
            if (verificationScoreCard == null) {
                break missingId;
            }

            id = R.id.verificationStatusFlipper;
            final ViewFlipper verificationStatusFlipper = ViewBindings.findChildViewById(rootView, id);
            if (verificationStatusFlipper == null) {
                break missingId;
            }

            id = R.id.verifyMyAccountButton;
            final MaterialButton verifyMyAccountButton = ViewBindings.findChildViewById(rootView, id);
            if (verifyMyAccountButton == null) {
                break missingId;
            }

            id = R.id.verifyMyAccountButtonLegacy;
            // Checked last; if only this view is missing, all seven earlier lookups succeed and id
            // ends at R.id.verifyMyAccountButtonLegacy.
            final GradientButton verifyMyAccountButtonLegacy = ViewBindings.findChildViewById(rootView, id);
            if (verifyMyAccountButtonLegacy == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned views, so the cast is the last check
            // that can fail.
            return new SectionEditProfileVerificationBinding((ConstraintLayout) rootView, verificationContentCard, verificationCtaFlipper, verificationHeaderFlow, verificationLabel, verificationScoreCard, verificationStatusFlipper, verifyMyAccountButton, verifyMyAccountButtonLegacy);
        }
        // The name has the package:type/entry form, for example
        // com.dorvotia.common:id/verificationLabel.
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: if verificationHeaderFlow and verificationLabel are both missing, the block
        // exits at the Flow lookup, id holds R.id.verificationHeaderFlow, and the message names
        // only that id.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
