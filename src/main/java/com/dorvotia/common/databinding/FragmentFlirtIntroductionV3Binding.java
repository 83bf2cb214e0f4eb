/*
 * Ties the fragment_flirt_introduction_v3 layout to typed view references. inflate builds the view
 * tree, and bind looks up four required children by id and hands them, with the FrameLayout root,
 * to the private constructor. Each lookup must succeed or bind throws, so a returned instance
 * holds only non-null views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/** View binding class for R.layout.fragment_flirt_introduction_v3. */
@SuppressWarnings("unused")
public final class FragmentFlirtIntroductionV3Binding implements ViewBinding {

/** Root view of fragment_flirt_introduction_v3. */
    @NonNull
    private final FrameLayout rootView;

/** Id: cancelButton. */
    @NonNull public final MaterialButton cancelButton;
/** Id: ctaButton. */
    @NonNull public final GradientButton ctaButton;
/** Id: subtitle. */
    @NonNull public final MaterialTextView subtitle;
/** Id: title. */
    @NonNull public final MaterialTextView title;


    /**
     * Private so that instances come only from bind, after every argument has been checked against
     * null.
     */
    private FragmentFlirtIntroductionV3Binding(
        @NonNull FrameLayout rootView,
        @NonNull MaterialButton cancelButton,
        @NonNull GradientButton ctaButton,
        @NonNull MaterialTextView subtitle,
        @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.ctaButton = ctaButton;
        this.subtitle = subtitle;
        this.title = title;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFlirtIntroductionV3Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFlirtIntroductionV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets its layout parameters; attaching is done by
        // hand below, and parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_flirt_introduction_v3, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFlirtIntroductionV3Binding bind(@NonNull View rootView) {
        int id;
// id keeps the last id tried, so after a break it names the view that was not found; lookups run
// in field order and the first miss wins.
missingId: {
        id = R.id.cancelButton;
        MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton == null) {
            break missingId;
        }

        id = R.id.ctaButton;
        GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
        if (ctaButton == null) {
            break missingId;
        }

        id = R.id.subtitle;
        MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            break missingId;
        }

        id = R.id.title;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // The cast throws ClassCastException if the root is not a FrameLayout, even when all four
        // children were found.
        return new FragmentFlirtIntroductionV3Binding((FrameLayout) rootView, cancelButton, ctaButton, subtitle, title);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
