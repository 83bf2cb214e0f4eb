/*
 * Binds the fragment_me layout: inflate creates the ConstraintLayout tree, and bind collects nine
 * required children before building the binding. The children include a nested header
 * ConstraintLayout, a Barrier, a profile card and several buttons. The header is found like any
 * other child, and the search for later ids starts from the root, so views inside the header can
 * be found as well.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_profile_card_view.ProfileCardView;
import com.dorvotia.common.views.GradientButton;
import com.dorvotia.common.views.ProfileStrengthButton;

/** View binding class for R.layout.fragment_me. */
@SuppressWarnings("unused")
public final class FragmentMeBinding implements ViewBinding {

/** Root view of fragment_me. */
    @NonNull
    private final ConstraintLayout rootView;

/** Id: bottomBarrier. */
    @NonNull public final Barrier bottomBarrier;
/** Id: debugToolButton. */
    @NonNull public final ImageView debugToolButton;
/** Id: editPreferencesButton. */
    @NonNull public final ImageView editPreferencesButton;
/** Id: editProfileButton. */
    @NonNull public final ImageView editProfileButton;
/** Id: header. */
    @NonNull public final ConstraintLayout header;
/** Id: paywallButton. */
    @NonNull public final GradientButton paywallButton;
/** Id: profileCard. */
    @NonNull public final ProfileCardView profileCard;
/** Id: profileStrengthButton. */
    @NonNull public final ProfileStrengthButton profileStrengthButton;
/** Id: settingsButton. */
    @NonNull public final ImageView settingsButton;


    /**
     * Stores references only; no listeners or state are set up here, so wiring the buttons is left
     * to whoever holds the binding.
     */
    private FragmentMeBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull Barrier bottomBarrier,
        @NonNull ImageView debugToolButton,
        @NonNull ImageView editPreferencesButton,
        @NonNull ImageView editProfileButton,
        @NonNull ConstraintLayout header,
        @NonNull GradientButton paywallButton,
        @NonNull ProfileCardView profileCard,
        @NonNull ProfileStrengthButton profileStrengthButton,
        @NonNull ImageView settingsButton) {
        this.rootView = rootView;
        this.bottomBarrier = bottomBarrier;
        this.debugToolButton = debugToolButton;
        this.editPreferencesButton = editPreferencesButton;
        this.editProfileButton = editProfileButton;
        this.header = header;
        this.paywallButton = paywallButton;
        this.profileCard = profileCard;
        this.profileStrengthButton = profileStrengthButton;
        this.settingsButton = settingsButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root has no parent layout parameters and
        // is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout parameters for the root from it, while
        // false keeps the root detached until the optional addView below.
        View root = inflater.inflate(R.layout.fragment_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first absent id, checked in the order below, and
     * otherwise returns a binding whose fields are all non-null.
     */
    @NonNull
    public static FragmentMeBinding bind(@NonNull View rootView) {
        int id;
missingId: {
        id = R.id.bottomBarrier;
        Barrier bottomBarrier = ViewBindings.findChildViewById(rootView, id);
        if (bottomBarrier == null) {
            break missingId;
        }

        // debugToolButton is required like the others, so any layout that omits it makes bind fail
        // here rather than leaving the field null.
        id = R.id.debugToolButton;
        ImageView debugToolButton = ViewBindings.findChildViewById(rootView, id);
        if (debugToolButton == null) {
            break missingId;
        }

        id = R.id.editPreferencesButton;
        ImageView editPreferencesButton = ViewBindings.findChildViewById(rootView, id);
        if (editPreferencesButton == null) {
            break missingId;
        }

        id = R.id.editProfileButton;
        ImageView editProfileButton = ViewBindings.findChildViewById(rootView, id);
        if (editProfileButton == null) {
            break missingId;
        }

        // header is matched among the root's descendants; the search looks only below rootView, so
        // the root itself would not match this id.
        id = R.id.header;
        ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            break missingId;
        }

        id = R.id.paywallButton;
        GradientButton paywallButton = ViewBindings.findChildViewById(rootView, id);
        if (paywallButton == null) {
            break missingId;
        }

        id = R.id.profileCard;
        ProfileCardView profileCard = ViewBindings.findChildViewById(rootView, id);
        if (profileCard == null) {
            break missingId;
        }

        id = R.id.profileStrengthButton;
        ProfileStrengthButton profileStrengthButton = ViewBindings.findChildViewById(rootView, id);
        if (profileStrengthButton == null) {
            break missingId;
        }

        id = R.id.settingsButton;
        ImageView settingsButton = ViewBindings.findChildViewById(rootView, id);
        if (settingsButton == null) {
            break missingId;
        }

        // Reached only after the ninth check passes; the cast then needs the root to be a
        // ConstraintLayout.
        return new FragmentMeBinding((ConstraintLayout) rootView, bottomBarrier, debugToolButton, editPreferencesButton, editProfileButton, header, paywallButton, profileCard, profileStrengthButton, settingsButton);
        }
        // Example: with settingsButton absent, the first eight lookups pass, id ends as
        // R.id.settingsButton, and the message reads "Missing required view with ID: " followed by
        // its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
