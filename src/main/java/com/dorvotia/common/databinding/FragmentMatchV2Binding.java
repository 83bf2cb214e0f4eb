/*
 * Binds the fragment_match_v2 layout, whose ConstraintLayout root holds twenty-two required
 * children: emoji cards and their Flow, two photos with progress indicators, profile text, a
 * message input and buttons. inflate turns the layout into views and delegates to bind. bind
 * resolves each child by id in a fixed order and only then calls the private constructor. Any
 * missing child makes bind throw before an instance exists, so callers never see a partly filled
 * binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/** View binding class for R.layout.fragment_match_v2. */
@SuppressWarnings("unused")
public final class FragmentMatchV2Binding implements ViewBinding {

/** Root view of fragment_match_v2. */
    @NonNull
    private final ConstraintLayout rootView;

/** Id: emojiFlow. */
    @NonNull public final Flow emojiFlow;
/** Id: eyesEmojiButton. */
    @NonNull public final MaterialCardView eyesEmojiButton;
/** Id: fireEmojiButton. */
    @NonNull public final MaterialCardView fireEmojiButton;
/** Id: fromLabel. */
    @NonNull public final MaterialTextView fromLabel;
/** Id: gv1. */
    @NonNull public final Guideline gv1;
/** Id: heartEmojiButton. */
    @NonNull public final MaterialCardView heartEmojiButton;
/** Id: inputArea. */
    @NonNull public final MaterialCardView inputArea;
/** Id: inputTextField. */
    @NonNull public final TextInputLayout inputTextField;
/** Id: keepSwipingButton. */
    @NonNull public final MaterialButton keepSwipingButton;
/** Id: kissEmojiButton. */
    @NonNull public final MaterialCardView kissEmojiButton;
/** Id: loading. */
    @NonNull public final DownLoadingView loading;
/** Id: peachEmojiButton. */
    @NonNull public final MaterialCardView peachEmojiButton;
/** Id: profileBasicInfo. */
    @NonNull public final MaterialTextView profileBasicInfo;
/** Id: profileLocation. */
    @NonNull public final MaterialTextView profileLocation;
/** Id: profileLocationFlow. */
    @NonNull public final Flow profileLocationFlow;
/** Id: sendMessageButton. */
    @NonNull public final ImageView sendMessageButton;
/** Id: subtitle. */
    @NonNull public final MaterialTextView subtitle;
/** Id: targetProfilePhoto. */
    @NonNull public final ShapeableImageView targetProfilePhoto;
/** Id: targetProfilePhotoLoading. */
    @NonNull public final CircularProgressIndicator targetProfilePhotoLoading;
/** Id: title. */
    @NonNull public final MaterialTextView title;
/** Id: userPhoto. */
    @NonNull public final ShapeableImageView userPhoto;
/** Id: userPhotoLoading. */
    @NonNull public final CircularProgressIndicator userPhotoLoading;


    /**
     * Reached only from bind, which has already proved each of the twenty-two views non-null; the
     * argument order must match the call in bind exactly, since several arguments share a type and
     * a swap would still compile.
     */
    private FragmentMatchV2Binding(
        @NonNull ConstraintLayout rootView,
        @NonNull Flow emojiFlow,
        @NonNull MaterialCardView eyesEmojiButton,
        @NonNull MaterialCardView fireEmojiButton,
        @NonNull MaterialTextView fromLabel,
        @NonNull Guideline gv1,
        @NonNull MaterialCardView heartEmojiButton,
        @NonNull MaterialCardView inputArea,
        @NonNull TextInputLayout inputTextField,
        @NonNull MaterialButton keepSwipingButton,
        @NonNull MaterialCardView kissEmojiButton,
        @NonNull DownLoadingView loading,
        @NonNull MaterialCardView peachEmojiButton,
        @NonNull MaterialTextView profileBasicInfo,
        @NonNull MaterialTextView profileLocation,
        @NonNull Flow profileLocationFlow,
        @NonNull ImageView sendMessageButton,
        @NonNull MaterialTextView subtitle,
        @NonNull ShapeableImageView targetProfilePhoto,
        @NonNull CircularProgressIndicator targetProfilePhotoLoading,
        @NonNull MaterialTextView title,
        @NonNull ShapeableImageView userPhoto,
        @NonNull CircularProgressIndicator userPhotoLoading) {
        this.rootView = rootView;
        this.emojiFlow = emojiFlow;
        this.eyesEmojiButton = eyesEmojiButton;
        this.fireEmojiButton = fireEmojiButton;
        this.fromLabel = fromLabel;
        this.gv1 = gv1;
        this.heartEmojiButton = heartEmojiButton;
        this.inputArea = inputArea;
        this.inputTextField = inputTextField;
        this.keepSwipingButton = keepSwipingButton;
        this.kissEmojiButton = kissEmojiButton;
        this.loading = loading;
        this.peachEmojiButton = peachEmojiButton;
        this.profileBasicInfo = profileBasicInfo;
        this.profileLocation = profileLocation;
        this.profileLocationFlow = profileLocationFlow;
        this.sendMessageButton = sendMessageButton;
        this.subtitle = subtitle;
        this.targetProfilePhoto = targetProfilePhoto;
        this.targetProfilePhotoLoading = targetProfilePhotoLoading;
        this.title = title;
        this.userPhoto = userPhoto;
        this.userPhotoLoading = userPhotoLoading;
    }

    /**
     * Returns the same ConstraintLayout that bind received, typed as such so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMatchV2Binding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for a detached, parentless inflate; the caller must add getRoot() to a
        // container itself.
        return inflate(inflater, null, false);
    }

    /**
     * Either inflate overload ends in bind, so both share its checks and its failure.
     */
    @NonNull
    public static FragmentMatchV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false even when attachToParent is true, so that the inflater
        // returns the layout root rather than the parent and bind receives the right view.
        View root = inflater.inflate(R.layout.fragment_match_v2, parent, false);
        if (attachToParent) {
            // parent may be null only when attachToParent is false; otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Needs a root whose descendants carry all twenty-two ids; if an id appears more than once,
     * the view the search meets first is used.
     */
    @NonNull
    public static FragmentMatchV2Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so the code after it can still read the id of the
        // failed lookup.
        int id;
missingId: {
        // Each lookup uses ViewBindings.findChildViewById, which searches below rootView; a null
        // result means no view under the root has that id.
        id = R.id.emojiFlow;
        Flow emojiFlow = ViewBindings.findChildViewById(rootView, id);
        if (emojiFlow == null) {
            break missingId;
        }

        id = R.id.eyesEmojiButton;
        MaterialCardView eyesEmojiButton = ViewBindings.findChildViewById(rootView, id);
        if (eyesEmojiButton == null) {
            break missingId;
        }

        id = R.id.fireEmojiButton;
        MaterialCardView fireEmojiButton = ViewBindings.findChildViewById(rootView, id);
        if (fireEmojiButton == null) {
            break missingId;
        }

        id = R.id.fromLabel;
        MaterialTextView fromLabel = ViewBindings.findChildViewById(rootView, id);
        if (fromLabel == null) {
            break missingId;
        }

        // gv1 is a Guideline, a layout-only view, yet it is still required; removing it from the
        // layout makes bind fail here.
        id = R.id.gv1;
        Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
        if (gv1 == null) {
            break missingId;
        }

        id = R.id.heartEmojiButton;
        MaterialCardView heartEmojiButton = ViewBindings.findChildViewById(rootView, id);
        if (heartEmojiButton == null) {
            break missingId;
        }

        id = R.id.inputArea;
        MaterialCardView inputArea = ViewBindings.findChildViewById(rootView, id);
        if (inputArea == null) {
            break missingId;
        }

        id = R.id.inputTextField;
        TextInputLayout inputTextField = ViewBindings.findChildViewById(rootView, id);
        if (inputTextField == null) {
            break missingId;
        }

        id = R.id.keepSwipingButton;
        MaterialButton keepSwipingButton = ViewBindings.findChildViewById(rootView, id);
        if (keepSwipingButton == null) {
            break missingId;
        }

        id = R.id.kissEmojiButton;
        MaterialCardView kissEmojiButton = ViewBindings.findChildViewById(rootView, id);
        if (kissEmojiButton == null) {
            break missingId;
        }

        id = R.id.loading;
        DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
        if (loading == null) {
            break missingId;
        }

        id = R.id.peachEmojiButton;
        MaterialCardView peachEmojiButton = ViewBindings.findChildViewById(rootView, id);
        if (peachEmojiButton == null) {
            break missingId;
        }

        id = R.id.profileBasicInfo;
        MaterialTextView profileBasicInfo = ViewBindings.findChildViewById(rootView, id);
        if (profileBasicInfo == null) {
            break missingId;
        }

        id = R.id.profileLocation;
        MaterialTextView profileLocation = ViewBindings.findChildViewById(rootView, id);
        if (profileLocation == null) {
            break missingId;
        }

        // profileLocationFlow and emojiFlow are Flow helpers, which are views too, so they are
        // found and checked like the other children.
        id = R.id.profileLocationFlow;
        Flow profileLocationFlow = ViewBindings.findChildViewById(rootView, id);
        if (profileLocationFlow == null) {
            break missingId;
        }

        id = R.id.sendMessageButton;
        ImageView sendMessageButton = ViewBindings.findChildViewById(rootView, id);
        if (sendMessageButton == null) {
            break missingId;
        }

        id = R.id.subtitle;
        MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
        if (subtitle == null) {
            break missingId;
        }

        id = R.id.targetProfilePhoto;
        ShapeableImageView targetProfilePhoto = ViewBindings.findChildViewById(rootView, id);
        if (targetProfilePhoto == null) {
            break missingId;
        }

        // A missing indicator stops bind even though targetProfilePhoto was found: for example,
        // with only targetProfilePhotoLoading absent, id is R.id.targetProfilePhotoLoading at the
        // break and the message ends with that name.
        id = R.id.targetProfilePhotoLoading;
        CircularProgressIndicator targetProfilePhotoLoading = ViewBindings.findChildViewById(rootView, id);
        if (targetProfilePhotoLoading == null) {
            break missingId;
        }

        id = R.id.title;
        MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
            break missingId;
        }

        id = R.id.userPhoto;
        ShapeableImageView userPhoto = ViewBindings.findChildViewById(rootView, id);
        if (userPhoto == null) {
            break missingId;
        }

        id = R.id.userPhotoLoading;
        CircularProgressIndicator userPhotoLoading = ViewBindings.findChildViewById(rootView, id);
        if (userPhotoLoading == null) {
            break missingId;
        }

        // The cast of rootView happens only here, after all lookups, so a wrong root type surfaces
        // as ClassCastException rather than as the missing-view message.
        return new FragmentMatchV2Binding((ConstraintLayout) rootView, emojiFlow, eyesEmojiButton, fireEmojiButton, fromLabel, gv1, heartEmojiButton, inputArea, inputTextField, keepSwipingButton, kissEmojiButton, loading, peachEmojiButton, profileBasicInfo, profileLocation, profileLocationFlow, sendMessageButton, subtitle, targetProfilePhoto, targetProfilePhotoLoading, title, userPhoto, userPhotoLoading);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException instead if the id is not known to these
        // resources.
        String missingId = rootView.getResources().getResourceName(id);
        // A layout lacking a required view thus fails at bind time rather than at a later field
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
