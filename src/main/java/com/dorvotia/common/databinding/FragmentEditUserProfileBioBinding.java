/*
 * Holds the views of the user-profile bio layout as typed, non-null final fields, built only
 * through inflate or bind. bind checks that each of the seven child views is present, in a fixed
 * order, and throws at the first one missing; only then does the private constructor run.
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
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * No listener or text logic is attached here; bioInputField and bioCharCountLabel are independent
 * views until a caller wires them together.
 */
public final class FragmentEditUserProfileBioBinding implements ViewBinding {

    /**
     * The same root object bind receives, narrowed by a cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each field is assigned once from a lookup that has already proved it non-null. backButton is
     * a MaterialButton here, while the partner-options binding maps the same id to an ImageView,
     * so handling typed to one class cannot be shared between the two.
     */
    @NonNull public final MaterialButton   backButton;
    @NonNull public final MaterialTextView bioCharCountLabel;
    @NonNull public final ConstraintLayout bioFameLayout;
    @NonNull public final TextInputEditText bioInputField;
    @NonNull public final GradientButton   continueButton;
    @NonNull public final DownLoadingView  loading;
    @NonNull public final MaterialTextView titleText;

    /**
     * Private, with bind as its only caller, so the non-null guarantees come from bind's checks
     * and not from this constructor.
     */
    private FragmentEditUserProfileBioBinding(@NonNull final ConstraintLayout rootView,
                                              @NonNull final MaterialButton   backButton,
                                              @NonNull final MaterialTextView bioCharCountLabel,
                                              @NonNull final ConstraintLayout bioFameLayout,
                                              @NonNull final TextInputEditText bioInputField,
                                              @NonNull final GradientButton   continueButton,
                                              @NonNull final DownLoadingView  loading,
                                              @NonNull final MaterialTextView titleText) {
        this.rootView          = rootView;
        this.backButton        = backButton;
        this.bioCharCountLabel = bioCharCountLabel;
        this.bioFameLayout     = bioFameLayout;
        this.bioInputField     = bioInputField;
        this.continueButton    = continueButton;
        this.loading           = loading;
        this.titleText         = titleText;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() { return rootView; }

    /**
     * Inflates without a parent, so the root's XML layout_ size attributes are not applied until
     * the root is added to a container.
     */
    @NonNull
    public static FragmentEditUserProfileBioBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditUserProfileBioBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup parent,
                                                            final boolean attachToParent) {
        // parent is passed but attach is false, so the layout params come from parent while the
        // returned view is the layout root that bind expects.
        final View root = inflater.inflate(R.layout.fragment_edit_user_profile_bio, parent, false);
        // Precondition: a true flag needs a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditUserProfileBioBinding bind(@NonNull final View rootView) {
        // Reusing id lets each failure report the exact id that missed; for example, a layout
        // without titleText passes six lookups and throws on the seventh.
        int id;

        id = R.id.backButton;
        final MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.bioCharCountLabel;
        final MaterialTextView bioCharCountLabel = ViewBindings.findChildViewById(rootView, id);
        if (bioCharCountLabel == null) {
            throw missingId(rootView, id);
        }
        id = R.id.bioFameLayout;
        final ConstraintLayout bioFameLayout = ViewBindings.findChildViewById(rootView, id);
        if (bioFameLayout == null) {
            throw missingId(rootView, id);
        }
        id = R.id.bioInputField;
        final TextInputEditText bioInputField = ViewBindings.findChildViewById(rootView, id);
        if (bioInputField == null) {
            throw missingId(rootView, id);
        }
        id = R.id.continueButton;
        final GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
        if (continueButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.loading;
        final DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            throw missingId(rootView, id);
        }
        id = R.id.titleText;
        final MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw missingId(rootView, id);
        }

        // The cast happens after all seven lookups, so a root that is not a ConstraintLayout fails
        // with ClassCastException only once every id has been found.
        return new FragmentEditUserProfileBioBinding(
                (ConstraintLayout) rootView,
                backButton,
                bioCharCountLabel,
                bioFameLayout,
                bioInputField,
                continueButton,
                loading,
                titleText);
    }

    /**
     * Returns the exception for the caller to throw; the message carries the resource name from
     * getResourceName rather than the raw int.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull final View rootView,
                                                  final int id) {
        return new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
