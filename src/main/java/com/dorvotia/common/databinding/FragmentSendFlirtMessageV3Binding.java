/*
 * Binds the fragment_send_flirt_message_v3 layout, whose ConstraintLayout root also serves as the
 * mainFrame field. bind looks up nine children by id and skips a lookup for mainFrame by reusing
 * the root. It then passes ten views plus the root to the private constructor, so rootView and
 * mainFrame always refer to the same object. A missing child stops bind with an exception naming
 * its id.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** View binding class for R.layout.fragment_send_flirt_message_v3. */
@SuppressWarnings("unused")
public final class FragmentSendFlirtMessageV3Binding implements ViewBinding {

/** Root view of fragment_send_flirt_message_v3. */
    @NonNull
    private final ConstraintLayout rootView;

/** Id: cancelButton. */
    @NonNull public final MaterialButton cancelButton;
/** Id: ctaButton. */
    @NonNull public final GradientButton ctaButton;
/** Id: emptyArea. */
    @NonNull public final View emptyArea;
/** Id: frame. */
    @NonNull public final ConstraintLayout frame;
/** Id: inputLayout. */
    @NonNull public final TextInputLayout inputLayout;
/** Id: mainFrame. */
    @NonNull public final ConstraintLayout mainFrame;
/** Id: orLabel. */
    @NonNull public final MaterialTextView orLabel;
/** Id: presetListMask. */
    @NonNull public final View presetListMask;
/** Id: presetMessagesPager. */
    @NonNull public final ViewPager2 presetMessagesPager;
/** Id: title. */
    @NonNull public final MaterialTextView title;


    /**
     * mainFrame is passed separately though it equals rootView, so both getRoot() and the
     * mainFrame field give callers the same view.
     */
    private FragmentSendFlirtMessageV3Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull MaterialButton cancelButton,
        @NonNull GradientButton ctaButton,
        @NonNull View emptyArea,
        @NonNull ConstraintLayout frame,
        @NonNull TextInputLayout inputLayout,
        @NonNull ConstraintLayout mainFrame,
        @NonNull MaterialTextView orLabel,
        @NonNull View presetListMask,
        @NonNull ViewPager2 presetMessagesPager,
        @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.ctaButton = ctaButton;
        this.emptyArea = emptyArea;
        this.frame = frame;
        this.inputLayout = inputLayout;
        this.mainFrame = mainFrame;
        this.orLabel = orLabel;
        this.presetListMask = presetListMask;
        this.presetMessagesPager = presetMessagesPager;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSendFlirtMessageV3Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSendFlirtMessageV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root, not the parent, is returned and handed to bind.
        View root = inflater.inflate(R.layout.fragment_send_flirt_message_v3, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSendFlirtMessageV3Binding bind(@NonNull View rootView) {
        // id is written before each lookup except the mainFrame step, so when a break occurs it
        // always names the lookup that just ran.
        int id;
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

        // emptyArea and presetListMask are plain View instances, so no cast can fail for them;
        // only their presence is checked.
        id = R.id.emptyArea;
        View emptyArea = ViewBindings.findChildViewById(rootView, id);
        if (emptyArea == null) {
            break missingId;
        }

        id = R.id.frame;
        ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
        if (frame == null) {
            break missingId;
        }

        id = R.id.inputLayout;
        TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
        if (inputLayout == null) {
            break missingId;
        }

        // mainFrame is the root view itself
        ConstraintLayout mainFrame = (ConstraintLayout) rootView;

        // The mainFrame step above sets no id and casts rootView early, so a root that is not a
        // ConstraintLayout throws ClassCastException before orLabel and the later children are
        // checked.
        id = R.id.orLabel;
        MaterialTextView orLabel = ViewBindings.findChildViewById(rootView, id);
        if (orLabel == null) {
            break missingId;
        }

        id = R.id.presetListMask;
        View presetListMask = ViewBindings.findChildViewById(rootView, id);
        if (presetListMask == null) {
            break missingId;
        }

        // presetMessagesPager must be a ViewPager2; the generic lookup's result is cast at this
        // assignment, so a different view type under this id fails with ClassCastException.
        id = R.id.presetMessagesPager;
        ViewPager2 presetMessagesPager = ViewBindings.findChildViewById(rootView, id);
        if (presetMessagesPager == null) {
            break missingId;
        }

        id = R.id.title;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        // rootView is cast again here; it is the same object already stored as mainFrame.
        return new FragmentSendFlirtMessageV3Binding((ConstraintLayout) rootView, cancelButton, ctaButton, emptyArea, frame, inputLayout, mainFrame, orLabel, presetListMask, presetMessagesPager, title);
        }
        // Example: if frame is absent, cancelButton, ctaButton and emptyArea pass, id is
        // R.id.frame, and the exception names frame without any of the later views being looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
