/*
 * Binds the section_edit_profile_photo_upload layout, a ConstraintLayout root holding two
 * MaterialCardViews, a Flow header helper, hint and label text views and a RecyclerView of slots,
 * to typed fields. The inflate overloads inflate the layout and pass the root to bind. bind finds
 * the six children by id in declaration order and builds the binding only when all are present;
 * otherwise it throws, naming the first id it could not find. The binding only hands out these
 * references and configures none of the views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SectionEditProfilePhotoUploadBinding implements ViewBinding {
    /**
     * Unlike the card-rooted section bindings, this root is a ConstraintLayout, and bind casts to
     * that type, so a layout with any other root fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView photoUploadCompleteScoreCard;

    @NonNull
    public final Flow photoUploadHeaderFlow;

    @NonNull
    public final AppTextView photoUploadHint;

    @NonNull
    public final MaterialCardView photoUploadHintCard;

    /**
     * No adapter or layout manager is set on this list here; the code that uses the binding must
     * supply them before it can show items.
     */
    @NonNull
    public final RecyclerView slotList;

    @NonNull
    public final AppTextView uploadPhotoLabel;

    /**
     * Private, so every instance comes from bind, which passes a non-null view for each field.
     */
    private SectionEditProfilePhotoUploadBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final MaterialCardView photoUploadCompleteScoreCard,
            @NonNull final Flow photoUploadHeaderFlow, @NonNull final AppTextView photoUploadHint,
            @NonNull final MaterialCardView photoUploadHintCard,
            @NonNull final RecyclerView slotList, @NonNull final AppTextView uploadPhotoLabel) {
        this.rootView = rootView;
        this.photoUploadCompleteScoreCard = photoUploadCompleteScoreCard;
        this.photoUploadHeaderFlow = photoUploadHeaderFlow;
        this.photoUploadHint = photoUploadHint;
        this.photoUploadHintCard = photoUploadHintCard;
        this.slotList = slotList;
        this.uploadPhotoLabel = uploadPhotoLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SectionEditProfilePhotoUploadBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no container layout params until the caller
        // adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SectionEditProfilePhotoUploadBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attachToParent is not passed on, because LayoutInflater.inflate returns the parent when
        // it attaches and bind needs the inflated ConstraintLayout itself; parent is still given
        // so the root's layout params match it.
        final var root = inflater.inflate(R.layout.section_edit_profile_photo_upload, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SectionEditProfilePhotoUploadBinding bind(@NonNull final View rootView) {
        // Breaks out with the id of the first missing child view.
        int id;
        missingId: {
            // Lookups run from photoUploadCompleteScoreCard to uploadPhotoLabel; when several
            // children are missing, only the earliest in this order is reported.
            id = R.id.photoUploadCompleteScoreCard;
            final MaterialCardView photoUploadCompleteScoreCard = ViewBindings.findChildViewById(rootView, id);
            if (photoUploadCompleteScoreCard == null) {
                break missingId;
            }

            id = R.id.photoUploadHeaderFlow;
            final Flow photoUploadHeaderFlow = ViewBindings.findChildViewById(rootView, id);
            if (photoUploadHeaderFlow == null) {
                break missingId;
            }

            id = R.id.photoUploadHint;
            final AppTextView photoUploadHint = ViewBindings.findChildViewById(rootView, id);
            if (photoUploadHint == null) {
                break missingId;
            }

            id = R.id.photoUploadHintCard;
            final MaterialCardView photoUploadHintCard = ViewBindings.findChildViewById(rootView, id);
            if (photoUploadHintCard == null) {
                break missingId;
            }

            id = R.id.slotList;
            final RecyclerView slotList = ViewBindings.findChildViewById(rootView, id);
            if (slotList == null) {
                break missingId;
            }

            id = R.id.uploadPhotoLabel;
            final AppTextView uploadPhotoLabel = ViewBindings.findChildViewById(rootView, id);
            if (uploadPhotoLabel == null) {
                break missingId;
            }

            // The cast is reached only after all six lookups succeed, so a missing child is
            // reported before a wrong root type.
            return new SectionEditProfilePhotoUploadBinding((ConstraintLayout) rootView, photoUploadCompleteScoreCard, photoUploadHeaderFlow, photoUploadHint, photoUploadHintCard, slotList, uploadPhotoLabel);
        }
        // The name has the package:type/entry form, for example com.dorvotia.common:id/slotList.
        final String missingId = rootView.getResources().getResourceName(id);
        // Example: if the first four children are found and slotList is not, id holds
        // R.id.slotList when the block is left, and the message is "Missing required view with ID:
        // " followed by that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
