/*
 * Inflates the profile card layout into this view and binds its child views to fields inherited
 * from ProfileView. The constructor registers this instance as a listener on its own
 * OnViewChangedNotifier. onFinishInflate inflates R.layout.vw_profile once and fires that
 * notifier. The notifier then calls onViewChanged, which looks up each child by id through
 * internalFindViewById and assigns it. The fields stay null until that has happened, so
 * ProfileView code that reads them depends on onFinishInflate having run.
 */
package com.dorvotia.common.views.profile_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DatingActionsView2Point1;
import com.dorvotia.common.views.SweetDatingActionsView;
import com.google.android.material.card.MaterialCardView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ProfileView_ extends ProfileView
    implements HasViews, OnViewChangedListener
{

    /**
     * This flag stops the layout from being inflated and bound a second time if onFinishInflate is
     * called more than once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ProfileView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    /**
     * For views created in code. The framework calls onFinishInflate only for views inflated from
     * XML, so build calls it itself to inflate and bind the children.
     */
    public static ProfileView build(Context context, AttributeSet attrs) {
        ProfileView_ instance = new ProfileView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.vw_profile, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        // The parent's onFinishInflate runs after the children are bound, so ProfileView can
        // already use the fields there.
        super.onFinishInflate();
    }

    private void init_() {
        // This view's notifier is swapped in only around the registration. The listener lands on
        // this instance's notifier, and the caller's active notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // This is a plain lookup within this view's own subtree, which is where the inflated
        // layout was attached.
        return findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each cast must match the class of the view with that id in the layout, or a
        // ClassCastException is thrown. An id missing from the layout leaves its field null.
        layoutFrame = ((ConstraintLayout) hasViews.internalFindViewById(R.id.layout_frame));
        fullScreenProfileViewFlipper = ((ViewFlipper) hasViews.internalFindViewById(R.id.view_flipper_full_screen_profile));
        layoutFullScreenProfileWithMask = ((MaterialCardView) hasViews.internalFindViewById(R.id.layout_full_screen_profile_with_mask));
        // No cast is needed here, because the generic return type is inferred from the field being
        // assigned.
        fullScreenMovingAreaView = hasViews.internalFindViewById(R.id.view_full_screen_moving_area);
        profileInfoLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.infoLayout));
        // The anchor id is bound to the DatingActionsView2Point1 type, the same type as
        // datingActions2Point1 below.
        profileInfoAnchor = ((DatingActionsView2Point1) hasViews.internalFindViewById(R.id.anchor));
        justJoinedLabel = ((TextView) hasViews.internalFindViewById(R.id.justJoinedLabel));
        textViewProfileNameV2 = ((TextView) hasViews.internalFindViewById(R.id.text_view_profile_name_v2));
        tagsLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.tagsLayout));
        workLabel = ((TextView) hasViews.internalFindViewById(R.id.workLabel));
        heightLabel = ((TextView) hasViews.internalFindViewById(R.id.heightLabel));
        threeSomeLabelTextView = ((TextView) hasViews.internalFindViewById(R.id.text_view_3some_label));
        unicornBadgeImageView = ((ImageView) hasViews.internalFindViewById(R.id.image_view_unicorn));
        igSmallLabel = ((TextView) hasViews.internalFindViewById(R.id.igSmallLabel));
        igSmallPhotoList = ((RecyclerView) hasViews.internalFindViewById(R.id.igSmallPhotoList));
        highlightImage = ((ImageView) hasViews.internalFindViewById(R.id.highlightImage));
        flirtTooltipsBg = ((View) hasViews.internalFindViewById(R.id.flirtTooltipsBg));
        flirtTooltipsLabel = ((TextView) hasViews.internalFindViewById(R.id.flirtTooltipsLabel));
        flirtButtonForFlirtTooltips = ((ImageView) hasViews.internalFindViewById(R.id.flirtButtonForFlirtTooltips));
        flirtButtonV3ForFlirtTooltips = ((ConstraintLayout) hasViews.internalFindViewById(R.id.flirtButtonV3ForFlirtTooltips));
        flirtV3TextForFlirtTooltips = ((TextView) hasViews.internalFindViewById(R.id.flirtV3TextForFlirtTooltips));
        datingActions2Point1 = ((DatingActionsView2Point1) hasViews.internalFindViewById(R.id.datingActions2Point1));
        actionButtonsSweet = ((SweetDatingActionsView) hasViews.internalFindViewById(R.id.action_buttons_sweet));
        igBigPhotoView = ((ConstraintLayout) hasViews.internalFindViewById(R.id.igBigPhotoView));
        igBigPhotoList = ((RecyclerView) hasViews.internalFindViewById(R.id.igBigPhotoList));
        bioV2View = ((ConstraintLayout) hasViews.internalFindViewById(R.id.layout_bio_v2));
        // Like the other uncast lookups, this takes the field's declared type through inference.
        bioV2Mask = hasViews.internalFindViewById(R.id.view_bio_mask);
        bioV23SomeScrollView = ((ScrollView) hasViews.internalFindViewById(R.id.scroll_view));
        bioV23SomeLayout = ((ConstraintLayout) hasViews.internalFindViewById(R.id.layout_3some_tags));
        bioV23SomeFlow = ((Flow) hasViews.internalFindViewById(R.id.flow_3some_bio));
        fullScreenPageIndicator = ((RadioGroup) hasViews.internalFindViewById(R.id.radio_group_full_screen_page_indicator));
        maskProfileTopV2 = hasViews.internalFindViewById(R.id.view_mask_top);
        maskProfileBottomV2 = hasViews.internalFindViewById(R.id.view_mask_bottom);
        fullScreenDownMaskView = hasViews.internalFindViewById(R.id.view_full_screen_down_mask);
        fullScreenDateMaskView = hasViews.internalFindViewById(R.id.view_full_screen_date_mask);
        statusTextV2 = ((TextView) hasViews.internalFindViewById(R.id.text_view_status_v2));
        // This is the last binding. After this returns, the notifier's caller, onFinishInflate,
        // goes on to the parent's onFinishInflate.
        reportButtonV2 = ((ImageView) hasViews.internalFindViewById(R.id.button_report_v2));
    }

}
