/*
 * Wraps the inflated partner-options layout in a holder that exposes each child view it needs as a
 * typed, non-null final field, so callers read fields instead of searching the hierarchy again. An
 * instance can only be built through inflate, which inflates the layout and hands its root to
 * bind. bind looks up each of the thirty child views by id under that root, throws as soon as one
 * is absent, and only then calls the private constructor. The instance holds no other state and
 * never changes after construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Because bind is the only way to get an instance, holding one means every listed view was present
 * when it was created.
 */
public final class FragmentEditPreferenecePartnerOptionsBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy; bind casts the view it receives to ConstraintLayout, so the
     * layout's top element has to be one.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and set once in the constructor: callers may change the views'
     * state, such as listeners, checked flags or visibility, but cannot replace the references.
     */
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final GradientButton buttonContinue;
    /**
     * Five checkboxes whose id suffixes match the five ConstraintLayout containers below; nothing
     * in this class links a box to its container or to the other boxes, so checked states stay
     * independent unless the caller ties them together.
     */
    @NonNull
    public final CheckBox checkBox1female;
    @NonNull
    public final CheckBox checkBox1male;
    @NonNull
    public final CheckBox checkBox1male1female;
    @NonNull
    public final CheckBox checkBox2female;
    @NonNull
    public final CheckBox checkBox2male;
    /**
     * bind finds each container by id anywhere under the root, so how deeply it is nested in the
     * XML does not affect the lookup.
     */
    @NonNull
    public final ConstraintLayout constrain1female;
    @NonNull
    public final ConstraintLayout constrain1male;
    @NonNull
    public final ConstraintLayout constrain1male1female;
    @NonNull
    public final ConstraintLayout constrain2female;
    @NonNull
    public final ConstraintLayout constrain2male;
    @NonNull
    public final ConstraintLayout header;
    /**
     * Fifteen image views, three for each of the five suffixes used by the checkboxes and
     * containers, each bound by its own id.
     */
    @NonNull
    public final ImageView image1f1;
    @NonNull
    public final ImageView image1f2;
    @NonNull
    public final ImageView image1f3;
    @NonNull
    public final ImageView image1m1;
    @NonNull
    public final ImageView image1m1f1;
    @NonNull
    public final ImageView image1m1f2;
    @NonNull
    public final ImageView image1m1f3;
    @NonNull
    public final ImageView image1m2;
    @NonNull
    public final ImageView image1m3;
    @NonNull
    public final ImageView image2f1;
    @NonNull
    public final ImageView image2f2;
    @NonNull
    public final ImageView image2f3;
    @NonNull
    public final ImageView image2m1;
    @NonNull
    public final ImageView image2m2;
    @NonNull
    public final ImageView image2m3;
    @NonNull
    public final MaterialTextView labelTips;
    @NonNull
    public final DownLoadingView loading;

    private FragmentEditPreferenecePartnerOptionsBinding(@NonNull final ConstraintLayout rootView,
                                                         @NonNull final ImageView backButton,
                                                         @NonNull final GradientButton buttonContinue,
                                                         @NonNull final CheckBox checkBox1female,
                                                         @NonNull final CheckBox checkBox1male,
                                                         @NonNull final CheckBox checkBox1male1female,
                                                         @NonNull final CheckBox checkBox2female,
                                                         @NonNull final CheckBox checkBox2male,
                                                         @NonNull final ConstraintLayout constrain1female,
                                                         @NonNull final ConstraintLayout constrain1male,
                                                         @NonNull final ConstraintLayout constrain1male1female,
                                                         @NonNull final ConstraintLayout constrain2female,
                                                         @NonNull final ConstraintLayout constrain2male,
                                                         @NonNull final ConstraintLayout header,
                                                         @NonNull final ImageView image1f1,
                                                         @NonNull final ImageView image1f2,
                                                         @NonNull final ImageView image1f3,
                                                         @NonNull final ImageView image1m1,
                                                         @NonNull final ImageView image1m1f1,
                                                         @NonNull final ImageView image1m1f2,
                                                         @NonNull final ImageView image1m1f3,
                                                         @NonNull final ImageView image1m2,
                                                         @NonNull final ImageView image1m3,
                                                         @NonNull final ImageView image2f1,
                                                         @NonNull final ImageView image2f2,
                                                         @NonNull final ImageView image2f3,
                                                         @NonNull final ImageView image2m1,
                                                         @NonNull final ImageView image2m2,
                                                         @NonNull final ImageView image2m3,
                                                         @NonNull final MaterialTextView labelTips,
                                                         @NonNull final DownLoadingView loading) {
        // These are plain assignments in parameter order. To add a view, add a field, a parameter
        // here, a lookup in bind and an argument in bind's constructor call, all in the same
        // position.
        this.rootView = rootView;
        this.backButton = backButton;
        this.buttonContinue = buttonContinue;
        this.checkBox1female = checkBox1female;
        this.checkBox1male = checkBox1male;
        this.checkBox1male1female = checkBox1male1female;
        this.checkBox2female = checkBox2female;
        this.checkBox2male = checkBox2male;
        this.constrain1female = constrain1female;
        this.constrain1male = constrain1male;
        this.constrain1male1female = constrain1male1female;
        this.constrain2female = constrain2female;
        this.constrain2male = constrain2male;
        this.header = header;
        this.image1f1 = image1f1;
        this.image1f2 = image1f2;
        this.image1f3 = image1f3;
        this.image1m1 = image1m1;
        this.image1m1f1 = image1m1f1;
        this.image1m1f2 = image1m1f2;
        this.image1m1f3 = image1m1f3;
        this.image1m2 = image1m2;
        this.image1m3 = image1m3;
        this.image2f1 = image2f1;
        this.image2f2 = image2f2;
        this.image2f3 = image2f3;
        this.image2m1 = image2m1;
        this.image2m2 = image2m2;
        this.image2m3 = image2m3;
        this.labelTips = labelTips;
        this.loading = loading;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout type, returning the same root
     * object bind received.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Has no parent, so the inflater builds no layout params for the root and its XML layout_width
     * and layout_height are not applied until a caller adds it to a container.
     */
    @NonNull
    public static FragmentEditPreferenecePartnerOptionsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only while attachToParent is false, because the attach step calls addView
     * on it directly.
     */
    @NonNull
    public static FragmentEditPreferenecePartnerOptionsBinding inflate(@NonNull final LayoutInflater inflater,
                                                                        @Nullable final ViewGroup parent,
                                                                        final boolean attachToParent) {
        // Passing a real parent with attach set to false lets the inflater build layout params for
        // the root from the parent's type while leaving the add to the next step. Attaching here
        // would make inflate return the parent instead of the layout root, and bind needs the
        // layout root.
        final View root = inflater.inflate(R.layout.fragment_edit_preferenece_partner_options, parent, false);
        // The root is added with the params created during inflation, so its XML size attributes
        // take effect inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end here, so the missing-view checks also run for freshly inflated
        // layouts.
        return bind(root);
    }

    /**
     * Can also be called directly on a view inflated elsewhere, as long as it is this layout's
     * ConstraintLayout root. The lookups run in declaration order and stop at the first miss, so
     * only the first absent view is reported.
     */
    @NonNull
    public static FragmentEditPreferenecePartnerOptionsBinding bind(@NonNull final View rootView) {
        // A single id variable is reused for every lookup, so each throw passes along whichever id
        // was just searched.
        int id = R.id.backButton;
        // findChildViewById searches the root's descendants rather than the root itself. Its
        // result type is inferred from the variable, so a view with this id but a different class
        // fails here with ClassCastException, not with the missing-view error.
        final ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) {
            throw missingId(rootView, id);
        }
        id = R.id.button_continue;
        final GradientButton buttonContinue = ViewBindings.findChildViewById(rootView, id);
        if (buttonContinue == null) {
            throw missingId(rootView, id);
        }
        id = R.id.check_box_1female;
        final CheckBox checkBox1female = ViewBindings.findChildViewById(rootView, id);
        if (checkBox1female == null) {
            throw missingId(rootView, id);
        }
        id = R.id.check_box_1male;
        final CheckBox checkBox1male = ViewBindings.findChildViewById(rootView, id);
        if (checkBox1male == null) {
            throw missingId(rootView, id);
        }
        id = R.id.check_box_1male_1female;
        final CheckBox checkBox1male1female = ViewBindings.findChildViewById(rootView, id);
        if (checkBox1male1female == null) {
            throw missingId(rootView, id);
        }
        id = R.id.check_box_2female;
        final CheckBox checkBox2female = ViewBindings.findChildViewById(rootView, id);
        if (checkBox2female == null) {
            throw missingId(rootView, id);
        }
        id = R.id.check_box_2male;
        final CheckBox checkBox2male = ViewBindings.findChildViewById(rootView, id);
        if (checkBox2male == null) {
            throw missingId(rootView, id);
        }
        id = R.id.constrain_1female;
        final ConstraintLayout constrain1female = ViewBindings.findChildViewById(rootView, id);
        if (constrain1female == null) {
            throw missingId(rootView, id);
        }
        id = R.id.constrain_1male;
        final ConstraintLayout constrain1male = ViewBindings.findChildViewById(rootView, id);
        if (constrain1male == null) {
            throw missingId(rootView, id);
        }
        id = R.id.constrain_1male_1female;
        final ConstraintLayout constrain1male1female = ViewBindings.findChildViewById(rootView, id);
        if (constrain1male1female == null) {
            throw missingId(rootView, id);
        }
        id = R.id.constrain_2female;
        final ConstraintLayout constrain2female = ViewBindings.findChildViewById(rootView, id);
        if (constrain2female == null) {
            throw missingId(rootView, id);
        }
        id = R.id.constrain_2male;
        final ConstraintLayout constrain2male = ViewBindings.findChildViewById(rootView, id);
        if (constrain2male == null) {
            throw missingId(rootView, id);
        }
        // Worked case: if the layout had no view with id header, the twelve lookups before this
        // one would succeed and this one would return null. bind would then throw with a message
        // ending in id/header, and the seventeen lookups after it would never run.
        id = R.id.header;
        final ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
        if (header == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1f_1;
        final ImageView image1f1 = ViewBindings.findChildViewById(rootView, id);
        if (image1f1 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1f_2;
        final ImageView image1f2 = ViewBindings.findChildViewById(rootView, id);
        if (image1f2 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1f_3;
        final ImageView image1f3 = ViewBindings.findChildViewById(rootView, id);
        if (image1f3 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1m_1;
        final ImageView image1m1 = ViewBindings.findChildViewById(rootView, id);
        if (image1m1 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1m1f_1;
        final ImageView image1m1f1 = ViewBindings.findChildViewById(rootView, id);
        if (image1m1f1 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1m1f_2;
        final ImageView image1m1f2 = ViewBindings.findChildViewById(rootView, id);
        if (image1m1f2 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1m1f_3;
        final ImageView image1m1f3 = ViewBindings.findChildViewById(rootView, id);
        if (image1m1f3 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1m_2;
        final ImageView image1m2 = ViewBindings.findChildViewById(rootView, id);
        if (image1m2 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_1m_3;
        final ImageView image1m3 = ViewBindings.findChildViewById(rootView, id);
        if (image1m3 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_2f_1;
        final ImageView image2f1 = ViewBindings.findChildViewById(rootView, id);
        if (image2f1 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_2f_2;
        final ImageView image2f2 = ViewBindings.findChildViewById(rootView, id);
        if (image2f2 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_2f_3;
        final ImageView image2f3 = ViewBindings.findChildViewById(rootView, id);
        if (image2f3 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_2m_1;
        final ImageView image2m1 = ViewBindings.findChildViewById(rootView, id);
        if (image2m1 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_2m_2;
        final ImageView image2m2 = ViewBindings.findChildViewById(rootView, id);
        if (image2m2 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.image_2m_3;
        final ImageView image2m3 = ViewBindings.findChildViewById(rootView, id);
        if (image2m3 == null) {
            throw missingId(rootView, id);
        }
        id = R.id.label_tips;
        final MaterialTextView labelTips = ViewBindings.findChildViewById(rootView, id);
        if (labelTips == null) {
            throw missingId(rootView, id);
        }
        // This is the last lookup; reaching the constructor call below means all thirty child
        // views were found.
        id = R.id.loading;
        final DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            throw missingId(rootView, id);
        }
        // The cast runs only after every lookup has succeeded, so a root of another class still
        // passes all the id checks and then fails here with ClassCastException. The argument order
        // must match the constructor's parameter list exactly, because many parameters share a
        // type and a swap would still compile.
        return new FragmentEditPreferenecePartnerOptionsBinding((ConstraintLayout) rootView, backButton,
                buttonContinue, checkBox1female, checkBox1male, checkBox1male1female, checkBox2female,
                checkBox2male, constrain1female, constrain1male, constrain1male1female, constrain2female,
                constrain2male, header, image1f1, image1f2, image1f3, image1m1, image1m1f1, image1m1f2,
                image1m1f3, image1m2, image1m3, image2f1, image2f2, image2f3, image2m1, image2m2, image2m3,
                labelTips, loading);
    }

    /**
     * Returns the exception rather than throwing it, so each call site can write throw
     * missingId(...) and the compiler sees that branch end. getResourceName turns the numeric id
     * into the resource's package:type/entry name, which makes the message readable.
     */
    @NonNull
    private static NullPointerException missingId(@NonNull final View rootView, final int id) {
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
