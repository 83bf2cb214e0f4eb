/*
 * Shows one friend's profile as a full-screen card and turns vertical swipes, flings and taps into
 * like decisions and page changes. bindData stores where the card is shown and the tutorial flags,
 * then builds the ViewFlipper pages (profile photos, an optional blurred Instagram page, then a
 * bio page), the page indicator, the coloured masks, the status label and the touch listener, so
 * it must run before any other method. Dragging moves the card and grows a mask; passing a third
 * of the screen height or flinging commits SWIPED_UP or SWIPED_DOWN through updateProfileMode,
 * setProfileMode and updateUI. updateUI posts bus and analytics events and keeps mProfileMode and
 * the Friend's mode in sync. Taps call switchProfile, which works out from the displayed child and
 * the child count which overlays (bio, Instagram grid, masks, badges, status) fade in or out.
 */
package com.dorvotia.common.views.profile_view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewKt;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.dorvotia.common.R;
import com.dorvotia.common.analytics.AnalyticsManager;
import com.dorvotia.common.api.repository.WebAppRepository_;
import com.dorvotia.common.configs.FlagrConfig;
import com.dorvotia.common.configs.RemoteConfigManager;
import com.dorvotia.common.dialogs.HeightPickerBottomSheetDialog;
import com.dorvotia.common.events.BusProvider;
import com.dorvotia.common.events.LockedPhotoInDpsTappedEvent;
import com.dorvotia.common.events.ProfileModeChangedFromUiEvent;
import com.dorvotia.common.events.ShowFlirtEvent;
import com.dorvotia.common.events.ShowMoreIgPhotosEvent;
import com.dorvotia.common.events.SkipDpsProfileEvent;
import com.dorvotia.common.events.ThreeSomeIntroOnClickedEvent;
import com.dorvotia.common.events.TryToSendLikeButOutOfQuotaEvent;
import com.dorvotia.common.events.TutorialStepEvent;
import com.dorvotia.common.events.UserSendLikeEvent;
import com.dorvotia.common.managers.DpsManager;
import com.dorvotia.common.managers.DpsManager_;
import com.dorvotia.common.model.Friend;
import com.dorvotia.common.model.User;
import com.dorvotia.common.model.enums.ProfileMode;
import com.dorvotia.common.preferences.PreferencesUtil;
import com.dorvotia.common.pv.MatchPv;
import com.dorvotia.common.pv.ProfileDetailsPv;
import com.dorvotia.common.screens.Screen;
import com.dorvotia.common.utils.DeviceUtilKt;
import com.dorvotia.common.utils.FlavorUtil;
import com.dorvotia.common.utils.HighlightsHelper;
import com.dorvotia.common.utils.UiUtilKt;
import com.dorvotia.common.utils.ViewUtils;
import com.dorvotia.common.views.DatingActionsView2Point1;
import com.dorvotia.common.views.SweetDatingActionsView;
import com.google.android.material.card.MaterialCardView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import kotlin.Unit;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;
import org.json.JSONObject;

@EViewGroup
public class ProfileView extends FrameLayout {

    /**
     * While underTutorialMode is set, these modes limit gestures: TAP allows only page taps
     * (performProfileClicked), while SWIPE_UP and SWIPE_DOWN allow only that drag direction
     * (allowSwiping) and its mask. notifyNextStep posts mode + 1 as the next step.
     */
    public static final int TUT_MODE_TAP = 0;
    public static final int TUT_MODE_SWIPE_LEFT = 1;
    public static final int TUT_MODE_SWIPE_UP = 2;
    public static final int TUT_MODE_SWIPE_DOWN = 3;
    public static final int TUT_MODE_NONE = -1;

    /**
     * Source screen: it picks analytics sources, decides whether the like quota and photo locking
     * apply (DPS only), and decides which buttons and areas show.
     */
    @NonNull
    private Screen fromScreen = Screen.DPS;

    @ViewById(R.id.layout_frame)
    ConstraintLayout layoutFrame;
    /**
     * Pages are added in generateProfile in this order: photos, then the Instagram page if
     * connected, then the bio page if gestures are enabled. Position helpers compute bio and
     * Instagram indexes from its child count.
     */
    @ViewById(R.id.flip_small_pictures)
    ViewFlipper fullScreenProfileViewFlipper;
    /**
     * Holds one radio button per flipper child. The checked button follows the displayed child in
     * switchProfile.
     */
    @ViewById(R.id.radio_group_page_indicator)
    RadioGroup fullScreenPageIndicator;
    @ViewById(R.id.layout_full_screen_profile_with_mask)
    MaterialCardView layoutFullScreenProfileWithMask;
    /**
     * The only view that gets the swipe/tap listener from addTouchEvent.
     */
    @ViewById(R.id.view_move_area)
    View fullScreenMovingAreaView;
    @ViewById
    View maskProfileTopV2;
    @ViewById
    View maskProfileBottomV2;
    /**
     * Shows the chosen-mode label. Its alpha follows the drag when no mode is set and is 1 once a
     * mode is chosen.
     */
    @ViewById(R.id.text_view_status_v2)
    TextView statusTextV2;
    @ViewById(R.id.actions_v2)
    DatingActionsView2Point1 datingActions2Point1;
    @ViewById(R.id.action_buttons_sweet)
    SweetDatingActionsView actionButtonsSweet;
    @ViewById
    ImageView reportButtonV2;
    @ViewById(R.id.fragment_flirt_button_v3)
    ConstraintLayout flirtButtonV3ForFlirtTooltips;
    @ViewById(R.id.fragment_flirt_text_v3)
    TextView flirtV3TextForFlirtTooltips;
    @ViewById(R.id.fragment_layout_crush_button)
    ImageView flirtButtonForFlirtTooltips;
    @ViewById(R.id.section_flirt_tool_tips_bg_v1)
    View flirtTooltipsBg;
    @ViewById(R.id.section_flirt_tool_tips_label_v1)
    TextView flirtTooltipsLabel;

    //BIO
    @ViewById(R.id.section_biov2_root)
    ConstraintLayout bioV2View;
    @ViewById(R.id.v_biov2_mask)
    View bioV2Mask;
    /**
     * Hidden for SM, CHAT and ME, and INVISIBLE elsewhere, so it keeps its layout space.
     */
    @ViewById(R.id.view_move_area_actionbar)
    DatingActionsView2Point1 profileInfoAnchor;
    @ViewById(R.id.view_move_area_actionbar_layout)
    ConstraintLayout profileInfoLayout;
    @ViewById(R.id.scrollview_bio_biov2)
    ScrollView bioV23SomeScrollView;
    @ViewById(R.id.layout_3some_bio)
    ConstraintLayout bioV23SomeLayout;
    @ViewById(R.id.layout_3some_bio_tag)
    Flow bioV23SomeFlow;
    @ViewById(R.id.text_view_user_first_name)
    TextView textViewProfileNameV2;
    @ViewById
    ImageView unicornBadgeImageView;
    @ViewById
    TextView justJoinedLabel;
    @ViewById
    ConstraintLayout tagsLayout;
    @ViewById
    TextView heightLabel;
    @ViewById
    TextView workLabel;
    @ViewById
    TextView threeSomeLabelTextView;
    //
    @ViewById
    RecyclerView igSmallPhotoList;
    @ViewById
    TextView igSmallLabel;
    @ViewById
    ImageView highlightImage;
    @ViewById(R.id.ig_large_layout)
    ConstraintLayout igBigPhotoView;
    @ViewById(R.id.ig_large_list)
    RecyclerView igBigPhotoList;
    /**
     * Grows from the top of the flipper as the finger drags down. It fills in the SWIPED_DOWN and
     * CRUSH modes.
     */
    @ViewById
    View fullScreenDownMaskView;
    /**
     * Grows from the bottom of the flipper as the finger drags up. It fills in SWIPED_UP and is
     * never touched in the sweet flavor.
     */
    @ViewById
    View fullScreenDateMaskView;

    /**
     * Set by bindData. Nearly every method reads it, so they all need bindData to have run first.
     */
    private Friend mFriend;

    /**
     * The card's decision state. updateUI writes it and the Friend's mode together; NONE means
     * nothing is decided yet, and CRUSH locks out swipes and flings.
     */
    private ProfileMode mProfileMode = ProfileMode.NONE;
    private ProfileIgSmallPhotoAdapter igSmallPhotoAdapter;
    private ProfileIgBigPhotoAdapter igBigPhotoAdapter;
    /**
     * Read once per instance from remote config. It changes which index getBioPosition and
     * getIgPosition return and which branch switchProfile takes.
     */
    private final boolean IgAtLastPage = RemoteConfigManager.INSTANCE.putIgConnectAtLastPageOfProfile();

    /**
     * The vertical offset of the current drag, set on each swiping move and cleared on ACTION_UP.
     */
    private float mTranslationY;
    /**
     * Starts at 1 so the first touch, seeing a value below 2, stores the measured height.
     */
    private int mViewHeight = 1;
    private boolean underTutorialMode = false;

    @TutorialMode
    private int tutorialMode = ProfileView.TUT_MODE_TAP;
    private boolean showReportButtonV2 = true;
    private boolean showButtonActionsV2 = true;

    @Nullable
    private Fragment fragment;

    /**
     * Raw screen coordinates of ACTION_DOWN. mDownX also decides which half of the screen a tap
     * hit in performProfileClicked.
     */
    private float mDownX;
    private float mDownY;
    /**
     * False only when shown in a tutorial outside SM, CHAT and ME. In that case no bio page is
     * built, the masks hide and the bio/Instagram checks return false.
     */
    private boolean enableGesture = true;
    private boolean isSnapMatch = false;
    /**
     * Sweet flavor: upward swipes are refused, the date mask is skipped and a stored SWIPED_UP is
     * shown as SWIPED_DOWN.
     */
    private final boolean isSweet = FlavorUtil.INSTANCE.isSweet();
    /**
     * Tag views generated for the bio's threesome section, kept so that a later bind can remove
     * them before adding new ones.
     */
    private final List<TextView> partnerOptionsTextViewList = new ArrayList<>();

    /**
     * Fetched lazily by getDpsManager and then reused.
     */
    private DpsManager dpsManager;

    /**
     * onTapProfile receives the new flipper index after every switchProfile. onReportClicked fires
     * from the bio page's report button.
     */
    public interface ProfileActionListener {
        void onTapProfile(int position);

        void onReportClicked(Friend friend);
    }

    /**
     * Installed at the end of every bindData, so it replaces any earlier listener. Returning true
     * from DOWN keeps the gesture coming here; move and up events decide swipe, fling or tap.
     */
    private void addTouchEvent() {
        getMovingArea().setOnTouchListener((v, ev) -> {
            ev.offsetLocation(mTranslationY, 0);

            // Values below 2 mean "not measured yet", so the real height is captured on the first
            // event that arrives after layout.
            if (mViewHeight < 2) {
                mViewHeight = getHeight();
            }

            switch (ev.getActionMasked()) {
                // A new gesture clears the threshold latch and swaps in a fresh VelocityTracker,
                // recycling the old one. The result is true only when the touch lands inside the
                // move area, so other touches are ignored.
                case MotionEvent.ACTION_DOWN: {
                    // Remember where we started
                    mCrossedSlideThreshold = false;
                    mDownY = ev.getRawY();
                    mDownX = ev.getRawX();
                    if (mVelocityTracker != null) {
                        mVelocityTracker.recycle();
                    }
                    mVelocityTracker = VelocityTracker.obtain();
                    mVelocityTracker.addMovement(ev);
                    return ViewUtils.isPointInsideView(ev.getRawX(), ev.getRawY(), getMovingArea());
                }
                case MotionEvent.ACTION_MOVE: {
                    // Moves are ignored once the card is in CRUSH, or after the threshold was
                    // crossed earlier in this gesture, so one drag commits at most once.
                    if (mVelocityTracker == null || mProfileMode == ProfileMode.CRUSH || mCrossedSlideThreshold) {
                        // No tracker, already flirted or already past the threshold, so bail
                        break;
                    }

                    mVelocityTracker.addMovement(ev);

                    // Raw deltas from the down point. For example, 100 px down and 40 px right
                    // gives |dy| 100 > 60 = 1.5 × |dx|, so the move counts as vertical.
                    float deltaY = ev.getRawY() - mDownY;
                    float deltaX = ev.getRawX() - mDownX;

                    // The first vertical-dominant move starts swiping. The parent is told not to
                    // intercept, and a cancel is sent to this view's own onTouchEvent so it drops
                    // any press it was tracking.
                    if (checkAngleOfSwipeForMove(deltaY, deltaX)) {
                        mSwiping = true;
                        ViewParent parent = this.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }

                        // Cancel this view's own touch handling
                        MotionEvent cancelEvent = MotionEvent.obtain(ev);
                        // Builds ACTION_CANCEL with the current pointer index packed into the
                        // action bits, as MotionEvent expects.
                        cancelEvent.setAction(MotionEvent.ACTION_CANCEL | (ev.getActionIndex() << MotionEvent.ACTION_POINTER_INDEX_SHIFT));
                        onTouchEvent(cancelEvent);
                        cancelEvent.recycle();
                    }

                    // mSwipeDistance is a third of the screen height, for example 800 px on a 2400
                    // px screen. Past it the drag commits: an allowed direction with likes left
                    // sets the mode, an allowed direction without likes posts the quota event, and
                    // a refused direction does neither.
                    if (mSwiping) {
                        mTranslationY = deltaY;
                        boolean isSwipingUp = deltaY < 0;
                        boolean haveSwipedOverThreshold = (int) Math.abs(deltaY) > mSwipeDistance;
                        if (haveSwipedOverThreshold) {
                            mCrossedSlideThreshold = true;
                            if (allowSwiping(deltaY) && ableToSendLike()) {
                                updateProfileMode(isSwipingUp ? Direction.UP : Direction.DOWN);
                                // Integer action code for the analytics call, chosen by direction.
                                sendPv(isSwipingUp ? 21 : 11);
                            } else if (allowSwiping(deltaY) && !ableToSendLike()) {
                                sendOutOLikesQuotaEvent();
                            }
                            // The card always snaps back after crossing. The latch set above keeps
                            // further moves from doing anything until the next ACTION_DOWN.
                            animateReturnToPosition();
                            if (mProfileMode != ProfileMode.NONE) {
                                flashText();
                            }
                        } else {
                            // Below the threshold the card and masks follow the finger.
                            updateDeltaY(deltaY);
                        }
                        return true;
                    }
                    break;
                }
                // The release only acts when no commit happened during the move. It is then either
                // a fling, a tap, or a plain snap-back.
                case MotionEvent.ACTION_UP: {
                    if (mVelocityTracker != null) {
                        final float deltaY = ev.getRawY() - mDownY;
                        final float deltaX = ev.getRawX() - mDownX;
                        if (!mCrossedSlideThreshold) {
                            // 1000 gives velocity in pixels per second, the same unit as the
                            // ViewConfiguration fling limits.
                            mVelocityTracker.computeCurrentVelocity(1000);
                            final float velocityY = Math.abs(mVelocityTracker.getYVelocity());
                            // The fling band runs from twice the system minimum to the system
                            // maximum. For example, with a minimum of 50 px/s, a 120 px/s flick
                            // qualifies.
                            boolean velocityOk = velocityY >= mMinFlingVelocity &&
                                    velocityY <= mMaxFlingVelocity;
                            if (checkAngleOfSwipeForAction(deltaY, deltaX) && velocityOk) {
                                if (mProfileMode == ProfileMode.CRUSH) {
                                    //can't be flung
                                    return false;
                                }
                                final boolean isSwipingUp = deltaY < 0;
                                Direction direction = isSwipingUp ? Direction.UP : Direction.DOWN;
                                // Passes 1.1 × the swipe distance (880 for 800) signed by
                                // direction. animateDismissPreHoneycomb only uses its sign, in
                                // allowSwiping.
                                int dy = (int) (mSwipeDistance * 1.1f);
                                animateDismissPreHoneycomb(direction, isSwipingUp ? -dy : dy);
                            } else {
                                animateReturnToPosition();
                                // A tap is any release closer than mSlop to the down point,
                                // compared squared to avoid a square root. For example, with mSlop
                                // 120, moving 60 right and 80 down gives 10000 < 14400, which is a
                                // tap.
                                boolean isTap = ((deltaX * deltaX) + (deltaY * deltaY)) < (mSlop * mSlop);
                                if (isTap) {
                                    playSoundEffect(SoundEffectConstants.CLICK);
                                    performProfileClicked();
                                }
                            }
                        }
                        // Drag state is cleared after every release. mCrossedSlideThreshold is
                        // cleared only at the next ACTION_DOWN.
                        mTranslationY = 0;
                        mDownY = 0;
                        mSwiping = false;
                    }
                    break;
                }
            }
            return false;
        });
    }

    /**
     * Vertical means |dy| is more than 1.5 × |dx|, roughly within 34 degrees of straight up or
     * down.
     */
    private boolean checkAngleOfSwipeForMove(final float deltaY, final float deltaX) {
        return Math.abs(deltaY) > Math.abs(deltaX) * 1.5f;
    }

    private boolean checkAngleOfSwipeForAction(final float deltaY, final float deltaX) {
        return Math.abs(deltaY) > Math.abs(deltaX) * 1.5f;
    }

    /**
     * Commits a fling. The page-view event is sent before the direction and quota checks, so it
     * fires even when the fling is refused. Allowed with likes left, it sets the mode and pulses
     * the label; without likes, it snaps back and posts the quota event.
     */
    private void animateDismissPreHoneycomb(final Direction direction, final int dy) {
        sendPv(direction == Direction.DOWN ? 11 : 21);
        if (allowSwiping(dy)) {
            if (ableToSendLike()) {
                updateProfileMode(direction);
                animateReturnToPosition();
                flashText();
            } else {
                animateReturnToPosition();
                sendOutOLikesQuotaEvent();
            }
        }
    }

    public enum Direction {
        UP,
        DOWN
    }

    /**
     * Source-retention IntDef, checked by lint only. TUT_MODE_NONE is not among the accepted
     * values.
     */
    @IntDef({TUT_MODE_TAP, TUT_MODE_SWIPE_LEFT, TUT_MODE_SWIPE_UP, TUT_MODE_SWIPE_DOWN})
    @Retention(RetentionPolicy.SOURCE)
    public @interface TutorialMode {
    }

    /**
     * True from the first vertical-dominant move until ACTION_UP. While set, moves translate the
     * card.
     */
    private boolean mSwiping;

    private VelocityTracker mVelocityTracker;

    private View getMovingArea() {
        return fullScreenMovingAreaView;
    }

    /**
     * Animates the card's translationY to 0 with the default duration, animates both masks back to
     * 1 px (or sets them by mode), and fades the status label if no mode is set.
     */
    private void animateReturnToPosition() {
        ObjectAnimator.ofFloat(layoutFullScreenProfileWithMask, "translationY", 0).
                start();
        moveDownMask(0, true);
        moveDateMask(0, true);
        resetProfileStatus();
    }

    /**
     * The card only moves in an allowed direction. Masks and the status hint only react when likes
     * remain; each mask method applies its own tutorial check.
     */
    private void updateDeltaY(float delta) {
        if (allowSwiping(delta)) {
            layoutFullScreenProfileWithMask.setTranslationY(delta);
            if (ableToSendLike()) {
                alphaProfileStatus(delta);
            }
        }
        if (ableToSendLike()) {
            moveDownMask(delta, false);
            moveDateMask(delta, false);
        }
    }

    /**
     * Only previews while undecided. A positive delta (finger down) shows the down label and a
     * negative delta shows the date label. Alpha is |delta| / distance + 0.3, for example 400 /
     * 800 + 0.3 = 0.8.
     */
    private void alphaProfileStatus(final float delta) {
        if (mProfileMode == ProfileMode.NONE) {
            final String status = delta > 0 ?
                    getContext().getString(R.string.get_down) + " " + Friend.CREATOR.getSwipeDownEmoji() :
                    getContext().getString(R.string.action_date_button, Friend.CREATOR.getSwipeUpEmoji());
            statusTextV2.setText(status);
            float alpha = Math.abs(delta) / mSwipeDistance;
            statusTextV2.setAlpha(alpha + .3f);
        }
    }

    /**
     * Fades from the current alpha to 0 only when no mode is set, so a committed label stays
     * visible.
     */
    private void resetProfileStatus() {
        if (mProfileMode == ProfileMode.NONE) {
            final ValueAnimator animator = ValueAnimator.ofFloat(statusTextV2.getAlpha(), 0f);
            animator.addUpdateListener(animation -> statusTextV2.setAlpha((Float) animation.getAnimatedValue()));
            animator.start();
        }
    }

    /**
     * Fresh params anchored to the flipper's top are built on each call. A height of 0 is
     * ConstraintLayout's match-constraint size, used for the committed state, while 1 px is
     * collapsed.
     */
    private void moveDownMask(float delta, boolean isReset) {
        if (underTutorialMode && tutorialMode != TUT_MODE_SWIPE_DOWN) {
            return;
        }
        final ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.topToTop = fullScreenProfileViewFlipper.getId();
        if (mProfileMode == ProfileMode.SWIPED_UP) {
            //if go up match, disable red-down match
            lp.height = 1;
            fullScreenDownMaskView.setLayoutParams(lp);
            fullScreenDownMaskView.setVisibility(GONE);
        } else if (mProfileMode == ProfileMode.SWIPED_DOWN || mProfileMode == ProfileMode.CRUSH) {
            //if go down match, enable red-down to be biggest
            lp.height = 0;
            fullScreenDownMaskView.setLayoutParams(lp);
            fullScreenDownMaskView.setVisibility(VISIBLE);
        } else {
            // A reset animates from the current height down to 1 px and then hides the mask. The
            // clamp keeps intermediate frames from hitting 0, which would mean match-constraint.
            if (isReset) {
                final ValueAnimator animator = ValueAnimator.ofFloat(fullScreenDownMaskView.getHeight(), 0);
                animator.addUpdateListener(animation -> {
                    float value = (Float) animation.getAnimatedValue();
                    lp.height = (int) (value < 1 ? 1 : value);
                    fullScreenDownMaskView.setLayoutParams(lp);
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fullScreenDownMaskView.setVisibility(View.GONE);
                    }
                });
                animator.start();
            } else {
                // During a drag the height is 4 × delta, for example 50 px down gives 200 px.
                // Upward or tiny drags clamp to 1 px.
                int dim = (int) delta;
                if (delta < 1) {
                    dim = 1;
                }
                lp.height = 4 * dim;
                fullScreenDownMaskView.setLayoutParams(lp);
                fullScreenDownMaskView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void moveDateMask(float delta, boolean isReset) {
        // Skipped entirely in the sweet flavor, which has no upward decision.
        if ((underTutorialMode && tutorialMode != TUT_MODE_SWIPE_UP) || isSweet) {
            return;
        }
        final ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomToBottom = fullScreenProfileViewFlipper.getId();
        if (mProfileMode == ProfileMode.SWIPED_DOWN || mProfileMode == ProfileMode.CRUSH) {
            //if go down match, disable blue-date mask
            lp.height = 1;
            fullScreenDateMaskView.setLayoutParams(lp);
            fullScreenDateMaskView.setVisibility(GONE);
        } else if (mProfileMode == ProfileMode.SWIPED_UP) {
            //if go up match, enable blue-date mask
            lp.height = 0;
            fullScreenDateMaskView.setLayoutParams(lp);
            fullScreenDateMaskView.setVisibility(VISIBLE);
        } else {
            if (isReset) {
                final ValueAnimator animator = ValueAnimator.ofFloat(fullScreenDateMaskView.getHeight(), 0);
                animator.addUpdateListener(animation -> {
                    float value = (Float) animation.getAnimatedValue();
                    lp.height = (int) (value < 1 ? 1 : value);
                    fullScreenDateMaskView.setLayoutParams(lp);
                });
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        fullScreenDateMaskView.setVisibility(View.GONE);
                    }
                });
                animator.start();
            } else {
                // Only upward (negative) drags count: −50 gives 200 px. A delta between −1 and 0
                // truncates to 0, and any non-negative delta leaves the mask at 1 px.
                int dim = delta < 0 ? Math.abs((int) delta) : 0;
                lp.height = (dim != 0) ? 4 * dim : 1;
                fullScreenDateMaskView.setLayoutParams(lp);
                fullScreenDateMaskView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Blocks overlapping pulses of the status label while one is running.
     */
    private boolean animatingFlash = false;

    /**
     * Scales the label to 1.15 for 400 ms and reverses once. When it ends it refreshes label
     * visibility and, in a tutorial, posts the next step, so a committed swipe advances the
     * tutorial.
     */
    private void flashText() {
        if (!animatingFlash) {
            PropertyValuesHolder pvhX =
                    PropertyValuesHolder.ofFloat(View.SCALE_X, 1.15f);
            PropertyValuesHolder pvhY =
                    PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.15f);
            ObjectAnimator objAni = ObjectAnimator.ofPropertyValuesHolder(statusTextV2, pvhX, pvhY);
            objAni.setDuration(400);
            objAni.setRepeatCount(1);
            objAni.setRepeatMode(ValueAnimator.REVERSE);
            objAni.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    animatingFlash = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    animatingFlash = false;
                    updateStatusV2GroupVisibility();
                    if (underTutorialMode) {
                        notifyNextStep();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            objAni.start();
        }
    }

    /**
     * Negative delta means upward. Sweet always refuses upward. Outside the tutorial every
     * direction is allowed; inside it only the direction matching the mode is, and a zero delta
     * never is.
     */
    private boolean allowSwiping(float delta) {
        if (delta < 0 && FlavorUtil.INSTANCE.isSweet()) {
            return false;
        }
        return !underTutorialMode
                || (delta < 0 && tutorialMode == TUT_MODE_SWIPE_UP)
                || (delta > 0 && tutorialMode == TUT_MODE_SWIPE_DOWN);
    }

    /**
     * Posts the next step as tutorialMode + 1, for example SWIPE_UP (2) becomes 3.
     */
    private void notifyNextStep() {
        BusProvider.get().post(new TutorialStepEvent(tutorialMode + 1));
    }

    /**
     * Integer-coded page-view events are suppressed in the tutorial. Each event carries the source
     * screen and whether the flirt tooltip is showing.
     */
    private void sendPv(int action) {
        if (!underTutorialMode) {
            ProfileDetailsPv.INSTANCE.sendEvent(getContext(), action, null, null, mFriend, isFlirtTooltipsShowing(), fromScreen, null, null);
        }
    }

    /**
     * set nonNull for tracking action
     */
    private void sendStringActionPv(ProfileDetailsPv.Action action, ProfileDetailsPv.MajorAction majorAction) {
        // The threesome status describes the current user's setting, not the friend's.
        if (!underTutorialMode) {
            boolean ts = isUser3SomeEnabled();
            ProfileDetailsPv.INSTANCE.sendEvent(
                    getContext(),
                    null,
                    action,
                    ts ? ProfileDetailsPv.ThreeSomeStatus.STATUS_NON_NULL : ProfileDetailsPv.ThreeSomeStatus.STATUS_NULL,
                    mFriend,
                    isFlirtTooltipsShowing(),
                    fromScreen,
                    majorAction,
                    null);
        }
    }

    @Nullable
    private User getUser() {
        // May be null when no user is loaded. Each helper below then falls back to false or 0.
        return WebAppRepository_.getInstance_(getContext()).getUser();
    }

    private boolean isUser3SomeEnabled() {
        @Nullable User u = getUser();
        if (u != null) {
            return u.is3someEnabled();
        }
        return false;
    }

    private int getUserPhotosCount() {
        @Nullable User u = getUser();
        if (u != null) {
            return u.getUserAllPictureUrlList().size();
        }
        return 0;
    }

    private boolean isFemaleUser() {
        @Nullable User u = getUser();
        if (u != null) {
            return u.isFemale();
        }
        return false;
    }

    /**
     * Drops the fragment so later image loads fall back to context-scoped Glide requests.
     */
    public void destroy() {
        fragment = null;
    }

    private void sendLikeBusEvent() {
        BusProvider.get().post(new UserSendLikeEvent());
    }

    private boolean fromDps() {
        return fromScreen == Screen.DPS;
    }

    private boolean fromTutorial() {
        return fromScreen == Screen.TUT;
    }

    private DpsManager getDpsManager() {
        if (dpsManager == null) {
            dpsManager = DpsManager_.getInstance_(getContext());
        }
        return dpsManager;
    }

    /**
     * Every like commit, from swipe, fling or button, checks this first.
     */
    private boolean ableToSendLike() {
        return getDpsManager().ableToSendLikes();
    }

    private void sendOutOLikesQuotaEvent() {
        BusProvider.get().post(new TryToSendLikeButOutOfQuotaEvent());
    }

    /**
     * mSlop is 5 × the scaled touch slop, for example 24 px becomes a 120 px tap radius. The
     * minimum fling speed is doubled so slow flicks count as drags.
     */
    public ProfileView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final ViewConfiguration config = ViewConfiguration.get(getContext());
        float mobileVelocity = 5;
        mSlop = (int) (mobileVelocity * config.getScaledTouchSlop());
        mMinFlingVelocity = config.getScaledMinimumFlingVelocity() * 2;
        mMaxFlingVelocity = config.getScaledMaximumFlingVelocity();

    }

    private final int mSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    /**
     * Computed once at construction with integer division, for example 2400 / 3 = 800 px.
     */
    private final int mSwipeDistance = DeviceUtilKt.getScreenHeight() / 3;

    /**
     * Set while a shake animation runs, so edge taps during it start no new shake.
     */
    private boolean edgeAnimating = false;
    /**
     * Latched when a drag passes mSwipeDistance. It blocks further move handling and makes
     * ACTION_UP skip the fling/tap logic.
     */
    private boolean mCrossedSlideThreshold = false;

    @Nullable
    public Friend getFriend() {
        return mFriend;
    }

    /**
     * bind data need friend data and parent flow (friend list, preview profile, or daily picks)
     */
    public void bindData(@NonNull Fragment fragment, @NonNull final Friend friend, final Screen fromScreen,
                         final boolean isOnTutorial,
                         @TutorialMode int tutorialMode, boolean showButtonActionsV2, boolean showReportButtonV2) {
        // Fields are stored before the init calls because those calls read them.
        this.fragment = fragment;
        this.fromScreen = fromScreen;
        this.underTutorialMode = isOnTutorial;
        this.tutorialMode = tutorialMode;
        this.showReportButtonV2 = showReportButtonV2;
        this.showButtonActionsV2 = showButtonActionsV2;

        // Gestures stay on outside the tutorial. Inside it, they stay on only for SM, CHAT and ME.
        this.enableGesture = !isOnTutorial || fromScreen == Screen.SM || fromScreen == Screen.CHAT || fromScreen == Screen.ME;

        this.isSnapMatch = fromScreen == Screen.SM;

        this.mFriend = friend;
        this.mProfileMode = friend.getProfileMode();
        // The view always starts on the first page, so the friend's page and loaded-photo tracking
        // are reset to match.
        this.mFriend.setCurrentPage(0);
        this.mFriend.resetPhotoLoadedMap();
        // Only the local mode is remapped here. The Friend keeps SWIPED_UP until updateUI runs.
        if (mProfileMode == ProfileMode.SWIPED_UP && isSweet) {
            mProfileMode = ProfileMode.SWIPED_DOWN;
        }

        // Order matters: generateProfile fills the flipper before initPageIndicator creates one
        // button per child and before initStatusGroup checks the page positions. addTouchEvent
        // comes last.
        initProfileInformationArea();
        initJustJoinedLabel();
        initNameTextView();
        initialTags();
        initIgSmallPhotoList();
        initHighlightBadge();
        initFlirtTooltip();
        initBottomActionsView();

        generateProfile();
        initActionMasks();
        updateProfileStatus();
        initPageIndicator();
        initProfileMask();
        initStatusGroup();
        init3SomeUisInMainFrame();
        addTouchEvent();
    }

    private void initProfileInformationArea() {
        // Hidden for snap matches and the tutorial screen. Alpha is reset because switchProfile
        // may have faded it.
        ViewKt.setVisible(profileInfoLayout, !isSnapMatch && !fromTutorial());
        int visibleAnchor = (fromScreen == Screen.SM || fromScreen == Screen.CHAT || fromScreen == Screen.ME) ? GONE : INVISIBLE;
        profileInfoAnchor.setVisibility(visibleAnchor);
        profileInfoLayout.setAlpha(1f);
    }

    private void updateProfileInformationAreaVisibility() {
        // The info area and small Instagram strip show only on the first page.
        final boolean showUp = fullScreenProfileViewFlipper.getDisplayedChild() == 0;
        changeIgSmallPhotoListVisibility(showUp);
        profileInfoLayout.animate().alpha(showUp ? 1f : 0f);
    }

    private void initJustJoinedLabel() {
        // Shown only for just-joined friends viewed from DPS.
        ViewKt.setVisible(justJoinedLabel, mFriend.isJustJoinedProfile() && fromDps());
    }

    private void initNameTextView() {
        setProfileName(textViewProfileNameV2);
        setVerifiedIcon(textViewProfileNameV2);
    }

    private void setVerifiedIcon(@NonNull TextView tv) {
        // Resource id 0 clears the end drawable, so unverified friends get no icon.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, 0, mFriend.isVerifiedProfile() ? R.drawable.ic_icon_verify : 0, 0);
    }

    private void setProfileName(@NonNull final TextView name) {
        // Friend formats name and age joined by a bullet separator.
        String nameText = mFriend.getFriendNameAndAge(" \u2022 ");
        name.setText(nameText);
    }

    private void initialTags() {
        // Work and height appear only to female viewers, each behind its own flag. The tag row
        // needs friend tags plus at least one of them. Height text is set even when the label is
        // hidden.
        boolean shouldShowWork = mFriend.hasWork() && isFemaleUser() && FlagrConfig.INSTANCE.canFemaleSeeWork();
        ViewKt.setVisible(workLabel, shouldShowWork);
        workLabel.setText(mFriend.getUserWork());
        boolean shouldShowHeight = mFriend.hasHeight() && isFemaleUser() && FlagrConfig.INSTANCE.canFemaleSeeHeight();
        ViewKt.setVisible(heightLabel, shouldShowHeight);
        String regularHeight = HeightPickerBottomSheetDialog.Companion.formatHeightInInchForDisplay(mFriend.getUserHeight());
        heightLabel.setText(regularHeight);
        ViewKt.setVisible(tagsLayout, mFriend.hasTags() && (shouldShowWork || shouldShowHeight));
    }

    private void init3SomeUisInMainFrame() {
        // The threesome label and unicorn badge are hidden in sweet, in snap matches and without
        // gestures; the badge is also hidden on ME. A badge click acts only on photo pages.
        UiUtilKt.showOrHide(threeSomeLabelTextView, !isSweet && enableGesture && mFriend.is3SomeEnabled() && !isSnapMatch);
        UiUtilKt.showOrHide(unicornBadgeImageView, !isSweet && enableGesture && mFriend.isUnicorn() && !isSnapMatch && fromScreen != Screen.ME);
        unicornBadgeImageView.setAlpha(1f);
        UiUtilKt.setSafeOnClickListener(unicornBadgeImageView, view -> {
            if (!isBioDisplaying() && !isIgBigPhotosDisplaying()) {
                sendStringActionPv(ProfileDetailsPv.Action.UNICORN_ICON, null);
                show3SomeIntroduction();
            }
            return Unit.INSTANCE;
        });
    }

    private void updateUnicornBadgeVisibility() {
        // Fades out while the bio or Instagram page is showing.
        final boolean shouldIDisplay = !isBioDisplaying() && !isIgBigPhotosDisplaying();
        unicornBadgeImageView.animate().alpha(shouldIDisplay ? 1f : 0f);
    }

    private void show3SomeIntroduction() {
        // A user who already has threesome enabled is taken to the bio page, where the partner
        // tags are. Other users get an intro event instead.
        if (isUser3SomeEnabled()) {
            moveToBio();
        } else {
            BusProvider.get().post(new ThreeSomeIntroOnClickedEvent());
        }
    }

    private void initIgSmallPhotoList() {
        ViewKt.setVisible(igSmallLabel, shouldShowIGSmallPhotos());
        ViewKt.setVisible(igSmallPhotoList, shouldShowIGSmallPhotos());
        // The adapter is created once per view and reused by later binds. The limit is 3 photos
        // with a highlight badge and 4 without, leaving room for the badge.
        if (igSmallPhotoAdapter == null && shouldShowIGSmallPhotos()) {
            igSmallPhotoList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
            igSmallPhotoAdapter = new ProfileIgSmallPhotoAdapter();
            igSmallPhotoList.setAdapter(igSmallPhotoAdapter);
        }
        if (igSmallPhotoAdapter != null) {
            // if hasHighlight, add limit by 3 photos, otherwise by 4 photos
            int photoLimit = showHighlight() ? 3 : 4;
            igSmallPhotoAdapter.submitList(mFriend.getIgPhotoList(photoLimit));
        }
    }

    private void changeIgSmallPhotoListVisibility(boolean isShowing) {
        if (shouldShowIGSmallPhotos()) {
            // INVISIBLE rather than GONE, so the layout does not shift when the strip hides.
            ViewKt.setInvisible(igSmallPhotoList, !isShowing);
        }
    }

    private boolean shouldShowIGSmallPhotos() {
        return mFriend.hasIgConnected();
    }

    private void initHighlightBadge() {
        ViewKt.setVisible(highlightImage, showHighlight());
        Integer highlightRes = getHighlightImageRes();
        if (highlightRes != null) {
            highlightImage.setImageResource(highlightRes);
        }
    }

    private Integer getHighlightImageRes() {
        // Null means no badge exists for this gender and highlight.
        return HighlightsHelper.INSTANCE.getHighlightImage(mFriend.getGender(), mFriend.getUserHighlight());
    }

    private boolean showHighlight() {
        return getHighlightImageRes() != null && RemoteConfigManager.INSTANCE.enableHighlights();
    }

    private void updateHighlightBadgeVisibility() {
        final boolean shouldIDisplay = !isBioDisplaying() && !isIgBigPhotosDisplaying();
        highlightImage.animate().alpha(shouldIDisplay ? 1f : 0f);
    }

    public void initFlirtTooltip() {
        flirtTooltipsLabel.setText(FlagrConfig.INSTANCE.getFlirtTooltipText());
        flirtV3TextForFlirtTooltips.setText(FlagrConfig.INSTANCE.getFlirtButtonText());
    }

    /**
     * One-time tooltip. It shows only from DPS, for users who never sent a flirt nor saw it, and
     * with the flag on. Showing it records that at once, so the next call hides it. A flag picks
     * the big or small button.
     */
    public void updateFlirtTooltipsVisibility(final boolean isVisible) {
        PreferencesUtil preferencesUtil = new PreferencesUtil(getContext());
        boolean canShowFlirtTooltips = isVisible && fromDps()
                && !preferencesUtil.sentFlirtBefore()
                && !preferencesUtil.hasFlirtTooltipShown()
                && FlagrConfig.INSTANCE.enableFlirtTooltip();

        if (canShowFlirtTooltips) {
            preferencesUtil.setFlirtTooltipSown();
            AnalyticsManager.INSTANCE.sendAnalyticsEvent(getContext(), "flirt_tooltip_shown", null);
        }

        ViewKt.setVisible(flirtTooltipsBg, canShowFlirtTooltips);
        ViewKt.setVisible(flirtTooltipsLabel, canShowFlirtTooltips);
        boolean showBigFlirtButton = FlagrConfig.INSTANCE.showBigFlirtButton();
        ViewKt.setVisible(flirtButtonForFlirtTooltips, canShowFlirtTooltips && !showBigFlirtButton);
        ViewKt.setVisible(flirtButtonV3ForFlirtTooltips, canShowFlirtTooltips && showBigFlirtButton);
    }

    private boolean isFlirtTooltipsShowing() {
        // Read from the label's visibility. Every page-view event reports it.
        return ViewKt.isVisible(flirtTooltipsLabel);
    }

    private void initBottomActionsView() {
        // In the tutorial both bars may show, but no click listeners are attached. Sweet's like
        // button maps to clickDown.
        UiUtilKt.showOrHide(datingActions2Point1, !isSweet && showButtonActionsV2);
        UiUtilKt.showOrHide(actionButtonsSweet, isSweet && enableGesture && fromScreen != Screen.CHAT && fromScreen != Screen.ME && fromScreen != Screen.SM);
        boolean isCrushMatch = mFriend.isFlirt();
        if (!fromTutorial()) {
            if (isSweet) {
                actionButtonsSweet.configureView(isCrushMatch, fromDps());
                actionButtonsSweet.setSkipOnClickListener(view -> {
                    BusProvider.get().post(new SkipDpsProfileEvent());
                    return Unit.INSTANCE;
                });
                actionButtonsSweet.setLikeOnClickListener(view -> {
                    clickDown();
                    return Unit.INSTANCE;
                });
                actionButtonsSweet.setFlirtOnClickListener(view -> {
                    clickFlirt();
                    return Unit.INSTANCE;
                });
            } else {
                // Buttons are disabled when the friend is already a flirt match.
                datingActions2Point1.enableView(!isCrushMatch);

                datingActions2Point1.setDateOnClickListener(view -> {
                    clickDate();
                    return Unit.INSTANCE;
                });
                datingActions2Point1.setDownOnClickListener(view -> {
                    clickDown();
                    return Unit.INSTANCE;
                });

                datingActions2Point1.setFlirtOnClickListener(view -> {
                    clickFlirt();
                    return Unit.INSTANCE;
                });
            }
        }
    }

    public void clickFlirt() {
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(getContext(), "profileview_crush_clicked", null);
        JSONObject props = new JSONObject();
        try {
            // Errors while building the properties are ignored, so the event is sent with whatever
            // was added.
            props.put("location", fromScreen.getValue());
        } catch (Exception ignored) {
        }
        AnalyticsManager.INSTANCE.sendAnalyticsEvent(getContext(), "flirt_button_tapped", props);
        sendPv(31);
        // The match source stays null for screens other than DPS, VISITOR and YOU_LIKE. The mode
        // change for a flirt happens later in updateUiForFlirt.
        MatchPv.MatchSource matchSource = null;
        if (fromDps()) {
            matchSource = MatchPv.MatchSource.DPS;
        }
        if (fromScreen == Screen.VISITOR) {
            matchSource = MatchPv.MatchSource.VISITORS;
        }
        if (fromScreen == Screen.YOU_LIKE) {
            matchSource = MatchPv.MatchSource.YOU_LIKED;
        }
        BusProvider.get().post(new ShowFlirtEvent(mFriend, matchSource));
    }

    public void clickDate() {

        // The like quota is enforced only from DPS. Elsewhere the mode is set, a page view is sent
        // and a like event is posted.
        if (!ableToSendLike() && fromDps()) {
            sendOutOLikesQuotaEvent();
        } else {
            setProfileMode(ProfileMode.SWIPED_UP);
            sendPv(22);
            sendLikeBusEvent();
        }
    }

    public void clickDown() {

        if (!ableToSendLike() && fromDps()) {
            sendOutOLikesQuotaEvent();
        } else {
            setProfileMode(ProfileMode.SWIPED_DOWN);
            sendPv(12);
            sendLikeBusEvent();
        }
    }

    public void updateUiForFlirt() {
        // Calls updateUI directly, so, unlike setProfileMode, no ProfileModeChangedFromUiEvent is
        // posted.
        updateUI(ProfileMode.CRUSH);
        datingActions2Point1.enableView(false);
    }

    private List<String> getProfilePhotoList() {
        //Load Profile Photo
        final List<String> photoList = mFriend.getFriendAllPictureUrlList(6);
        if (photoList.isEmpty()) {
            photoList.add("");
        }
        return photoList;
    }

    private int getProfilePhotoCount() {
        return getProfilePhotoList().size();
    }

    private void generateProfile() {
        List<String> photoList = getProfilePhotoList();
        // Clears and rebuilds all pages on every bind. Photos come first, then up to nine
        // Instagram photos, then the bio page. All pages share one LayoutParams.
        fullScreenProfileViewFlipper.removeAllViews();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        generateProfilePhotos(photoList, lp);
        generateProfileIgBigPhotos(mFriend.getIgPhotoList(9), lp, photoList.get(0));
        generateProfileBio(photoList, lp);

    }

    private void generateProfilePhotos(final List<String> photoList, FrameLayout.LayoutParams lp) {
        View anchor;
        for (int i = 0; i < photoList.size(); i++) {
            // A page is locked (blurred, with an unlock prompt) when unlocking applies and its
            // index is beyond the visible limit.
            anchor = createPhotoSubView(lp, photoList.get(i), i, enableUnlockPhotos() && shouldLockPhotoByPosition(i));
            fullScreenProfileViewFlipper.addView(anchor);
        }
    }

    private View createPhotoSubView(FrameLayout.LayoutParams lp, String url, int i, boolean isLocked) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.sub_view_profile, null, false);
        view.setLayoutParams(lp);
        // The URL is stored as a tag so unlockProfilePhotos can reload the page unblurred.
        view.findViewById(R.id.image_view_profile_photo).setTag(url);
        loadProfileImage(
                view.findViewById(R.id.image_view_profile_photo),
                view.findViewById(R.id.progress_bar_profile_photo),
                url,
                isLocked,
                (i == 0) // do crossFade animation for 1st photo only
        );

        UiUtilKt.setSafeOnClickListener(view.findViewById(R.id.addPhotosButton), clickedView -> {
            // Posts the locked photo's index.
            BusProvider.get().post(new LockedPhotoInDpsTappedEvent(i));
            return Unit.INSTANCE;
        });
        ViewKt.setVisible(view.findViewById(R.id.unlockPhotosGroup), isLocked);
        return view;
    }

    private void loadProfileImage(@NonNull final ImageView dstImageView, @NonNull final ProgressBar progressBar, @NonNull final String url, boolean isBlur, boolean doCrossFadeAnim) {
        progressBar.setVisibility(VISIBLE);
        final Friend friend = mFriend;

        // Prefer the fragment's lifecycle while it is still attached
        RequestManager glideRequestManager;
        // Uses the fragment's request manager while it is attached, so its loads follow the
        // fragment's lifecycle; otherwise it uses the context.
        if (this.fragment != null && this.fragment.getActivity() != null) {
            glideRequestManager = Glide.with(fragment);
        } else {
            glideRequestManager = Glide.with(getContext());
        }

        RequestBuilder<Bitmap> builder = glideRequestManager.asBitmap()
                .load(url)
                .centerCrop()
                .placeholder(android.R.color.black)
                .timeout(5000);
        // Locked photos are blurred (radius 25, sampling 3). Only page 0 cross-fades; other pages
        // load without animation or transform.
        if (isBlur) {
            builder.apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)));
        } else if (doCrossFadeAnim) {
            builder.transition(BitmapTransitionOptions.withCrossFade());
        } else {
            builder.dontAnimate()
                    .dontTransform();
        }
        // Returning false from both callbacks lets Glide go on to the target. Either way the
        // spinner hides.
        builder.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        return false;
                    }
                })
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // Bitmaps of 100 MB or more are dropped and the placeholder stays. The
                        // Friend captured at call time is the one marked as loaded, even if the
                        // view is rebound meanwhile.
                        int maxBitmapSize = 100 * 1024 * 1024; // 100 MB
                        if (resource.getByteCount() < maxBitmapSize) {
                            friend.setPhotoLoaded(url);
                            dstImageView.setImageBitmap(resource);

                            // Photos narrower or shorter than the remote-config minimums are
                            // reported with their size.
                            if (resource.getWidth() < RemoteConfigManager.INSTANCE.getUserPhotoMinWidth() ||
                                    resource.getHeight() < RemoteConfigManager.INSTANCE.getUserPhotoMinHeight()) {
                                //track low resolution user photos...
                                try {
                                    JSONObject props = new JSONObject();
                                    props.put("width", resource.getWidth());
                                    props.put("height", resource.getHeight());
                                    AnalyticsManager.INSTANCE.sendAnalyticsEvent(getContext(), "dailypicks_photo_below_min_size_seen", props);
                                } catch (Exception ignored) {
                                }

                            }
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void generateProfileIgBigPhotos(List<String> photoList, FrameLayout.LayoutParams lp, String firstProfilePhotoToUse) {
        // The grid overlay is hidden and made transparent on every bind. Without Instagram no page
        // is added, which changes every position calculation.
        UiUtilKt.showOrHide(igBigPhotoView, false);
        igBigPhotoView.setAlpha(0f);

        if (!mFriend.hasIgConnected()) {
            return;
        }

        View subView = LayoutInflater.from(getContext()).inflate(R.layout.sub_view_profile, null, false);
        subView.setLayoutParams(lp);


        UiUtilKt.showOrHide(subView.findViewById(R.id.progress_bar_profile_photo), false);
        // The page itself is the blurred first profile photo. The grid sits in a separate overlay
        // that fades over it.
        loadProfileBackgroundImage(subView.findViewById(R.id.image_view_profile_photo), firstProfilePhotoToUse);
        fullScreenProfileViewFlipper.addView(subView);

        igBigPhotoList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        // The adapter is created once. Its click handler reads mFriend at click time, so it
        // follows the current friend.
        if (igBigPhotoAdapter == null) {
            igBigPhotoAdapter = new ProfileIgBigPhotoAdapter(position -> {
                BusProvider.get().post(new ShowMoreIgPhotosEvent(mFriend.getFriendId(), position));
                return Unit.INSTANCE;
            });
        }
        igBigPhotoAdapter.submitList(photoList);
        igBigPhotoAdapter.setHasMorePhotos(mFriend.profileHasMoreIgPhotos());
        igBigPhotoList.setAdapter(igBigPhotoAdapter);
    }

    private void updateIgBigPhotoVisibility() {
        // The overlay fades in when the Instagram page is displayed and the overlay is not fully
        // opaque. Otherwise any visible overlay fades out and is hidden when the fade ends.
        boolean shouldDisplayStuff = isIgBigPhotosDisplaying() && igBigPhotoView.getAlpha() != 1f;
        if (shouldDisplayStuff && igBigPhotoView.getAlpha() < 1f || !shouldDisplayStuff && igBigPhotoView.getAlpha() > 0f) {
            if (shouldDisplayStuff) {
                ViewKt.setVisible(igBigPhotoView, true);
            }
            igBigPhotoView.animate()
                    .alpha(shouldDisplayStuff ? 1f : 0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            if (!shouldDisplayStuff) {
                                ViewKt.setVisible(igBigPhotoView, false);
                            }
                        }
                    });
        }
        changeBioV2MaskVisibility();
    }

    private void generateProfileBio(List<String> photoList, FrameLayout.LayoutParams lp) {

        // The bio overlay and its mask are reset to visible and transparent on every bind.
        // switchProfile fades them in later.
        UiUtilKt.showOrHide(bioV2View, true);
        UiUtilKt.showOrHide(bioV2Mask, true);
        bioV2View.setAlpha(0f);
        bioV2Mask.setAlpha(0f);
        UiUtilKt.showOrHide(bioV23SomeScrollView, false);

        // Without gestures no bio page is built, and isBioDisplaying returns false.
        if (!enableGesture) {
            return;
        }

        String photo = photoList.isEmpty() ? "" : photoList.get(0);

        View subView = LayoutInflater.from(getContext()).inflate(R.layout.sub_view_profile, null, false);
        subView.setLayoutParams(lp);

        UiUtilKt.showOrHide(subView.findViewById(R.id.progress_bar_profile_photo), false);
        loadProfileBackgroundImage(subView.findViewById(R.id.image_view_profile_photo), photo);

        // Exactly one of the verified and non-verified groups shows. Both get the first photo, so
        // whichever shows already has it.
        UiUtilKt.showOrHide(bioV2View.findViewById(R.id.group_non_verified), !mFriend.isVerifiedProfile());
        loadProfileOnBio(
                bioV2View.findViewById(R.id.image_view_photo_non_verified),
                photoList.get(0));

        UiUtilKt.showOrHide(bioV2View.findViewById(R.id.group_verified), mFriend.isVerifiedProfile());
        loadProfileOnBio(
                bioV2View.findViewById(R.id.image_view_photo_verified),
                photoList.get(0));

        setProfileName(bioV2View.findViewById(R.id.text_view_user_info));

        setLocation(bioV2View.findViewById(R.id.text_view_user_location));

        initReportButtonV2();

        String bio = mFriend.getFriendBio();
        TextView bioTextView = bioV2View.findViewById(R.id.text_view_bio);
        bioTextView.setText(mFriend.getFriendBio());
        // Hidden when the bio is blank or whitespace only.
        UiUtilKt.showOrHide(bioTextView, !bio.trim().isEmpty());

        UiUtilKt.showOrHide(findViewById(R.id.text_view_3some_label_bio), mFriend.is3SomeEnabled() && !isSweet);

        if (!isSweet) {
            // remove the tags added last time
            for (TextView tv : partnerOptionsTextViewList) {
                bioV23SomeLayout.removeView(bioV23SomeLayout.findViewById(tv.getId()));
            }
            partnerOptionsTextViewList.clear();
            // get new list
            String status = mFriend.getPartner();
            if (status != null) {
                switch (status) {
                    case "male":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_has_male_partner, false, R.drawable.ic_man));
                        break;
                    case "female":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_has_female_partner, false, R.drawable.ic_woman));
                        break;
                    case "no_partner":
                        if (mFriend.isUnicorn()) {
                            partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_unicorn, true, R.drawable.ic_unicorn));
                        }
                        break;
                }
            }

            List<String> options = mFriend.get3SomePartnerOptions();
            // Each known option code adds one tag in list order. Unknown codes are skipped.
            for (String option : options) {
                switch (option) {
                    case "1male":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_plus_one_man, false, R.drawable.ic_man));
                        break;
                    case "2male":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_plus_two_men, false, R.drawable.ic_2man));
                        break;
                    case "1female":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_plus_one_woman, false, R.drawable.ic_woman));
                        break;
                    case "2female":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_plus_two_women, false, R.drawable.ic_2woman));
                        break;
                    case "1male1female":
                        partnerOptionsTextViewList.add(createPartnerOptions(R.string.label_plus_one_man_one_woman, false, R.drawable.ic_man_woman));
                        break;
                }
            }

            // add the new tags and reference them from the flow
            int[] icIds = new int[partnerOptionsTextViewList.size()];
            for (int i = 0; i <= partnerOptionsTextViewList.size() - 1; i++) {
                bioV23SomeLayout.addView(partnerOptionsTextViewList.get(i));
                icIds[i] = partnerOptionsTextViewList.get(i).getId();
            }
            bioV23SomeFlow.setReferencedIds(icIds);


            // Acts only on the bio page and only when the friend has partner options.
            UiUtilKt.setSafeOnClickListener(bioV23SomeFlow, view -> {
                if (isBioDisplaying()) {
                    if (!options.isEmpty()) {
                        sendStringActionPv(ProfileDetailsPv.Action.TAP_3SOME_TAGS, null);
                        show3SomeIntroduction();
                    }
                }
                return Unit.INSTANCE;
            });
        }

        // Added last, so the bio page is always the final child.
        fullScreenProfileViewFlipper.addView(subView);
    }

    private void loadProfileBackgroundImage(@NonNull final ImageView dstImageView, @Nullable final String url) {
        RequestManager glideRequestManager;
        if (this.fragment != null && this.fragment.getActivity() != null) {
            glideRequestManager = Glide.with(fragment);
        } else {
            glideRequestManager = Glide.with(getContext());
        }

        // Backgrounds are always blurred and static. They share the 5 s timeout and the 100 MB
        // bitmap guard of the other loaders.
        glideRequestManager.asBitmap()
                .load(url)
                .centerCrop()
                .placeholder(android.R.color.black)
                .dontAnimate()
                .dontTransform()
                .timeout(5000)
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 3)))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int maxBitmapSize = 100 * 1024 * 1024; // 100 MB
                        if (resource.getByteCount() < maxBitmapSize) {
                            dstImageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    private void loadProfileOnBio(@NonNull final ImageView dstImageView, @Nullable final String url) {

        RequestManager glideRequestManager;
        if (this.fragment != null && this.fragment.getActivity() != null) {
            glideRequestManager = Glide.with(fragment);
        } else {
            glideRequestManager = Glide.with(getContext());
        }

        // A round avatar with a gender placeholder until the bitmap arrives.
        glideRequestManager.asBitmap()
                .load(url)
                .placeholder(mFriend.isFemale() ? R.drawable.avatar_female : R.drawable.avatar_male)
                .circleCrop()
                .dontAnimate()
                .timeout(5000)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        int maxBitmapSize = 100 * 1024 * 1024; // 100 MB
                        if (resource.getByteCount() < maxBitmapSize) {
                            dstImageView.setImageBitmap(resource);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });
    }

    private void setLocation(@NonNull final TextView location) {
        // A null location becomes empty and the field hides.
        String locationStr = mFriend.getFriendLocationName();
        if (locationStr == null) {
            locationStr = "";
        }
        location.setText(locationStr);
        UiUtilKt.showOrHide(location, locationStr != null && !locationStr.isEmpty());
    }

    private int getBioPosition() {
        // list: PhotoProfile (count = n == photoCountSize) + IgViewProfile (count = 1) + BioViewProfile (count = 1)
        int bioPosition = fullScreenProfileViewFlipper.getChildCount();
        bioPosition -= ((IgAtLastPage && mFriend.hasIgConnected()) ? 2 : 1);
        return bioPosition;
    }

    private boolean isBioDisplaying() {
        // Always false without gestures, since no bio page exists then.
        return enableGesture && fullScreenProfileViewFlipper.getDisplayedChild() == getBioPosition();
    }

    private int getIgPosition() {
        // list: PhotoProfile (count = n == photoCountSize) + IgViewProfile (count = 1) + BioViewProfile (count = 1)
        int igPosition = fullScreenProfileViewFlipper.getChildCount();
        igPosition -= (IgAtLastPage ? 1 : 2);
        return igPosition;
    }

    private boolean isIgBigPhotosDisplaying() {
        return enableGesture && mFriend.hasIgConnected() && fullScreenProfileViewFlipper.getDisplayedChild() == getIgPosition();
    }

    private TextView createPartnerOptions(@StringRes int textResId, boolean isUnicorn, @DrawableRes int iconRes) {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        TextView partnerOptionsTextView = new TextView(getContext());
        partnerOptionsTextView.setLayoutParams(lp);
        partnerOptionsTextView.setPadding(
                UiUtilKt.convertDpToPx(10, getContext()),
                UiUtilKt.convertDpToPx(6, getContext()),
                UiUtilKt.convertDpToPx(10, getContext()),
                UiUtilKt.convertDpToPx(6, getContext())
        );
        // A generated id is needed so Flow can reference the view and a later bind can find and
        // remove it.
        partnerOptionsTextView.setId(View.generateViewId());
        partnerOptionsTextView.setText(getContext().getString(textResId));
        partnerOptionsTextView.setTypeface(ResourcesCompat.getFont(getContext(), R.font.poppins_medium));
        partnerOptionsTextView.setIncludeFontPadding(false);
        partnerOptionsTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiUtilKt.convertDpToPx(14, getContext()));
        partnerOptionsTextView.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        partnerOptionsTextView.setBackgroundResource(isUnicorn ? R.drawable.bg_unicorn : R.drawable.round_rect_black_40_8dp);
        partnerOptionsTextView.setCompoundDrawablePadding(UiUtilKt.convertDpToPx(8, getContext()));
        UiUtilKt.drawableStart(partnerOptionsTextView, iconRes);
        return partnerOptionsTextView;
    }

    private void updateBioV2GroupVisibility() {
        // The overlay fades in when the bio page is displayed and not yet opaque, showing the
        // threesome scroll first. Otherwise a visible overlay fades out. The scroll's final
        // visibility is set when the fade ends.
        boolean shouldDisplayStuff = isBioDisplaying() && bioV2View.getAlpha() != 1f;
        if (shouldDisplayStuff && bioV2View.getAlpha() < 1f) { //When swipe in
            UiUtilKt.showOrHide(bioV23SomeScrollView, true);
        }
        if (shouldDisplayStuff && bioV2View.getAlpha() < 1f || !shouldDisplayStuff && bioV2View.getAlpha() > 0f) { // If swipe in or out with animation
            bioV2View.animate()
                    .alpha(shouldDisplayStuff ? 1f : 0f)
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            UiUtilKt.showOrHide(bioV23SomeScrollView, isBioDisplaying());
                        }
                    });
        }
        changeBioV2MaskVisibility();
    }

    private void changeBioV2MaskVisibility() {
        // The target alpha is 0 when neither bio nor Instagram is showing, when the Friend has a
        // mode, or when the mask is already opaque. Otherwise it is 1.
        boolean canAnimate = (!isBioDisplaying() && !isIgBigPhotosDisplaying()) || bioV2Mask.getAlpha() != 1f;
        if (canAnimate) {
            bioV2Mask.animate().alpha(!isBioDisplaying() && !isIgBigPhotosDisplaying() || mFriend.getProfileMode() != ProfileMode.NONE || bioV2Mask.getAlpha() == 1f ? 0f : 1f);
        }
    }

    private void moveToBio() {
        // Does nothing if the bio page is already displayed; otherwise jumps straight to it
        // without an edge shake.
        if (!isBioDisplaying()) {
            switchProfile(getBioPosition(), false, false);
        }
    }

    private void initPageIndicator() {
        // One indicator per page, all sharing one LayoutParams. The first button is checked, and
        // the non-empty photo list guarantees it exists.
        fullScreenPageIndicator.removeAllViews();
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(UiUtilKt.convertDpToPx(22, getContext()), UiUtilKt.convertDpToPx(5, getContext()));
        lp.setMarginStart(UiUtilKt.convertDpToPx(5, getContext()));
        for (int i = 0; i < fullScreenProfileViewFlipper.getChildCount(); i++) {
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setLayoutParams(lp);
            radioButton.setBackgroundResource(R.drawable.check_profile_daily_picks_indicator);
            radioButton.setButtonDrawable(0);
            fullScreenPageIndicator.addView(radioButton);
        }
        fullScreenPageIndicator.check(fullScreenPageIndicator.getChildAt(0).getId());
    }

    private void initProfileMask() {
        // The top mask hides once a down or crush decision exists. The bottom mask hides after an
        // up decision. Both hide without gestures.
        UiUtilKt.showOrHide(maskProfileTopV2, enableGesture && mProfileMode != ProfileMode.SWIPED_DOWN && mProfileMode != ProfileMode.CRUSH);
        UiUtilKt.showOrHide(maskProfileBottomV2, enableGesture && mProfileMode != ProfileMode.SWIPED_UP);
        maskProfileTopV2.setAlpha(1f);
        maskProfileBottomV2.setAlpha(1f);
    }

    private void updateProfileMaskVisibility() {
        // Like initProfileMask, but animated, and both masks also fade out on the bio and
        // Instagram pages.
        maskProfileTopV2.animate().alpha(enableGesture && mProfileMode != ProfileMode.SWIPED_DOWN && mProfileMode != ProfileMode.CRUSH && !isBioDisplaying() && !isIgBigPhotosDisplaying() ? 1f : 0f);
        maskProfileBottomV2.animate().alpha(!enableGesture || mProfileMode == ProfileMode.SWIPED_UP || isBioDisplaying() || isIgBigPhotosDisplaying() ? 0f : 1f);
    }

    private void initActionMasks() {
        ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.topToTop = fullScreenProfileViewFlipper.getId();
        // Initial heights follow the stored mode: 0 (match-constraint, full) for the committed
        // side and 1 px otherwise. Sweet uses one drawable for both masks.
        lp.height = mProfileMode == ProfileMode.SWIPED_DOWN || mProfileMode == ProfileMode.CRUSH ? 0 : 1;
        fullScreenDownMaskView.setLayoutParams(lp);
        if (isSweet) {
            fullScreenDownMaskView.setBackgroundResource(R.drawable.mask_sweet);
        } else {
            fullScreenDownMaskView.setBackgroundResource(R.drawable.mask_red);
        }
        UiUtilKt.showOrHide(fullScreenDownMaskView, mProfileMode == ProfileMode.SWIPED_DOWN || mProfileMode == ProfileMode.CRUSH);


        lp = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        lp.bottomToBottom = fullScreenProfileViewFlipper.getId();
        lp.height = mProfileMode == ProfileMode.SWIPED_UP ? 0 : 1;
        fullScreenDateMaskView.setLayoutParams(lp);
        if (isSweet) {
            fullScreenDateMaskView.setBackgroundResource(R.drawable.mask_sweet);
        } else {
            fullScreenDateMaskView.setBackgroundResource(R.drawable.mask_blue);
        }
        UiUtilKt.showOrHide(fullScreenDateMaskView, mProfileMode == ProfileMode.SWIPED_UP);
    }

    private void initStatusGroup() {
        updateStatusV2GroupVisibility();
    }

    private void updateStatusV2GroupVisibility() {
        // Hidden on the bio and Instagram pages. Elsewhere it shows only when a mode is chosen.
        if (isIgBigPhotosDisplaying() || isBioDisplaying()) {
            alphaStatusV2GroupWithAnimation(statusTextV2, 0L);
        } else if (mProfileMode != ProfileMode.NONE) {
            alphaStatusV2GroupWithAnimation(statusTextV2, 1L);
        } else {
            alphaStatusV2GroupWithAnimation(statusTextV2, 0L);
        }
    }

    private void alphaStatusV2GroupWithAnimation(View view, long alpha) {
        // The long values 0 and 1 are widened to the float alpha.
        view.animate().alpha(alpha);
    }

    private void updateProfileStatus() {
        // CRUSH, SWIPED_DOWN and SWIPED_UP each get a label, NONE gets an empty one. Alpha is set
        // at once, without animation.
        String status = "";
        if (mProfileMode == ProfileMode.CRUSH) {
            status = getContext().getString(R.string.get_crush);
        } else if (mProfileMode == ProfileMode.SWIPED_DOWN) {
            status = getContext().getString(R.string.get_down) + " " + Friend.CREATOR.getSwipeDownEmoji();
        } else if (mProfileMode == ProfileMode.SWIPED_UP) {
            status = getContext().getString(R.string.action_date_button, Friend.CREATOR.getSwipeUpEmoji());
        }
        statusTextV2.setAlpha(mProfileMode == ProfileMode.NONE ? 0 : 1);
        statusTextV2.setText(status);
    }

    public void updateProfileMode(final Direction direction) {
        ProfileMode profileMode = ProfileMode.NONE;
        switch (direction) {
            case DOWN:
                profileMode = ProfileMode.SWIPED_DOWN;
                break;
            case UP:
                profileMode = ProfileMode.SWIPED_UP;
                break;
        }
        // The like event is posted only when ProfileMode.Companion.isLike accepts the mode, and
        // before the UI changes.
        if (ProfileMode.Companion.isLike(profileMode)) {
            sendLikeBusEvent();
        }
        setProfileMode(profileMode);
    }

    public void setProfileMode(final ProfileMode profileMode) {
        // The bus event is posted only when gestures are enabled, but the UI always updates.
        if (enableGesture) {
            BusProvider.get().post(new ProfileModeChangedFromUiEvent(
                    mFriend, profileMode));
        }
        updateUI(profileMode);
    }

    private void updateUI(final ProfileMode profileMode) {
        // Keeps the view and the Friend in the same mode. The masks then run their mode branches,
        // so a committed side fills and the other collapses. NONE sends no analytics event.
        mProfileMode = profileMode;
        mFriend.setProfileMode(profileMode);
        moveDownMask(0, true);
        moveDateMask(0, true);
        updateProfileStatus();
        updateProfileMaskVisibility();
        flashText();
        invalidate();
        if (profileMode == ProfileMode.SWIPED_DOWN) {
            sendStringActionPv(ProfileDetailsPv.Action.DOWN_DATE_ACTION, ProfileDetailsPv.MajorAction.DOWN);
        } else if (profileMode == ProfileMode.SWIPED_UP) {
            sendStringActionPv(ProfileDetailsPv.Action.DOWN_DATE_ACTION, ProfileDetailsPv.MajorAction.DATE);
        } else if (profileMode == ProfileMode.CRUSH) {
            sendStringActionPv(ProfileDetailsPv.Action.DOWN_DATE_ACTION, ProfileDetailsPv.MajorAction.FLIRT);
        }
    }

    private ProfileActionListener actionListener;

    private void initReportButtonV2() {

        // A report click acts only while the bio page is displayed.
        UiUtilKt.setSafeOnClickListener(reportButtonV2, view -> {
            if (isBioDisplaying()) {
                showReportSelection();
            }
            return Unit.INSTANCE;
        });

        UiUtilKt.showOrHide(reportButtonV2, showReportButtonV2);
    }

    private void showReportSelection() {
        if (actionListener != null) {
            actionListener.onReportClicked(mFriend);
        }
        sendPv(41);
    }

    public void setActionListener(ProfileActionListener actionListener) {
        this.actionListener = actionListener;
    }

    private void performProfileClicked() {
        // In the tutorial, taps work only in TAP mode.
        if (underTutorialMode && tutorialMode != TUT_MODE_TAP) {
            return;
        }

        final int childCount = fullScreenProfileViewFlipper.getChildCount();
        int displayedChild = fullScreenProfileViewFlipper.getDisplayedChild();
        boolean showPrevious = false;
        boolean showNext = false;
        // The right half moves forward and the left half moves back. At an edge the index stays
        // put and a shake flag is set. For example, on a 1080 px width, x = 700 on the last page
        // shakes.
        if (mDownX > DeviceUtilKt.getScreenWidth() / 2f) {
            //touch on right: move forward, or shake if already on the last page
            showNext = displayedChild == childCount - 1;
            if (!showNext) {
                displayedChild++;
            }
        } else {
            //touch on left: move back, or shake if already on the first page
            showPrevious = displayedChild == 0;
            if (!showPrevious) {
                displayedChild--;
            }
        }
        switchProfile(displayedChild, showPrevious, showNext);
    }

    private void switchProfile(int position, final boolean showPrevious, final boolean showNext) {
        // The Friend's page is updated before the flipper so it can check whether that page's
        // photo has loaded.
        mFriend.setCurrentPage(position);
        mFriend.checkPhotoLoaded(getContext());
        final int childCount = fullScreenProfileViewFlipper.getChildCount();
        fullScreenProfileViewFlipper.setDisplayedChild(position);
        fullScreenPageIndicator.check(fullScreenPageIndicator.getChildAt(position).getId());
        updateProfileMaskVisibility();
        updateProfileInformationAreaVisibility();
        updateUnicornBadgeVisibility();
        updateHighlightBadgeVisibility();
        // Without IgAtLastPage (or without Instagram), the Instagram overlay is always refreshed.
        // The bio overlay is refreshed only when landing on the bio page or the page before it,
        // which covers entering and leaving, and not on a right-edge bounce.
        if (!IgAtLastPage || !mFriend.hasIgConnected()) {
            updateIgBigPhotoVisibility();
            if (!showNext && ((position == getBioPosition() || position == getBioPosition() - 1))) {
                updateBioV2GroupVisibility();
            }
        }
        if (IgAtLastPage && mFriend.hasIgConnected()) {
            updateBioV2GroupVisibility();
            if (!showNext && ((position == getIgPosition() || position == getIgPosition() - 1))) {
                updateIgBigPhotoVisibility();
            }
        }
        if (!showNext) {
            updateStatusV2GroupVisibility();
        }
        // The bio page sets viewed-bio. Any other page except the first, bio and Instagram pages
        // sets viewed-more-pictures. Neither is set in the tutorial.
        if (!underTutorialMode && isBioDisplaying()) {
            mFriend.setViewedBio(true);
        } else if (!underTutorialMode && position != getBioPosition() && position != getIgPosition() && position != 0) {
            mFriend.setViewedMorePictures(true);
        }

        // In the tutorial, reaching any page but the first advances the tutorial, except from
        // CHAT.
        if (position != 0 && underTutorialMode && fromScreen != Screen.CHAT) {
            notifyNextStep();
        }

        if (actionListener != null) {
            actionListener.onTapProfile(position);
        }

        if (enableUnlockPhotos()) {
            // Positions at or past the photo count are Instagram or bio pages, so only real locked
            // photos set the user property.
            if (position < getProfilePhotoCount() && shouldLockPhotoByPosition(position)) {
                Map<String, Object> properties = new HashMap<String, Object>();
                properties.put("photo_above_lock_threshold_seen", true);
                AnalyticsManager.INSTANCE.sendUserProperties(getContext(), properties);
            }
        }

        if (!edgeAnimating && (showPrevious || showNext)) {
            //notify edge
            List<View> viewList = new ArrayList<>();
            // At the last page the bio and Instagram overlays shake along with the flipper, since
            // they sit over it.
            if (position == childCount - 1) {
                //shake both profile
                viewList.add(fullScreenProfileViewFlipper);
                viewList.add(bioV2View);
                viewList.add(igBigPhotoView);
            } else {
                //shake current profile
                viewList.add(fullScreenProfileViewFlipper);
            }
            doShakeAnimation(viewList, showPrevious);
        }

    }

    private void doShakeAnimation(final List<View> viewList, final boolean showPrevious) {
        for (View v : viewList) {
            // Rotates 0 → ±1 degree → 0 in 100 ms, repeated twice, so it plays three times. The
            // left edge tilts negative. The first animator to end clears edgeAnimating for all of
            // them.
            ObjectAnimator shakeAnimator =
                    ObjectAnimator.ofPropertyValuesHolder(
                            v,
                            PropertyValuesHolder.ofFloat(ROTATION, 0, showPrevious ? -1 : 1, 0));
            shakeAnimator.setRepeatCount(2);
            shakeAnimator.setDuration(100);
            shakeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    edgeAnimating = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    edgeAnimating = false;
                }
            });
            shakeAnimator.start();
        }
    }

    public void unlockProfilePhotos() {
        // Hides every unlock prompt and reloads the tagged photo pages unblurred. Instagram and
        // bio pages carry no tag, so they are not reloaded.
        for (int i = 0; i < fullScreenProfileViewFlipper.getChildCount(); i++) {
            View view = fullScreenProfileViewFlipper.getChildAt(i);
            Group unlockPhotosGroup = view.findViewById(R.id.unlockPhotosGroup);
            if (unlockPhotosGroup != null) {
                ViewKt.setVisible(unlockPhotosGroup, false);
            }

            ImageView profilePhotoImageView = view.findViewById(R.id.image_view_profile_photo);
            ProgressBar progressBar = view.findViewById(R.id.progress_bar_profile_photo);
            if (profilePhotoImageView != null && progressBar != null && profilePhotoImageView.getTag() != null) {
                loadProfileImage(profilePhotoImageView, progressBar, (String) profilePhotoImageView.getTag(), false, false);
            }
        }
    }


    //region Dailypicks unlock photo remote config

    private boolean enableUnlockPhotos() {
        // Applies only from DPS, with the flag on, to users with fewer photos than the configured
        // minimum.
        return fromDps() && FlagrConfig.INSTANCE.enableUnlockPhotoInDps() && getUserPhotosCount() < FlagrConfig.INSTANCE.getMinRequiredToUnlockPhotosInDps();
    }

    private boolean shouldLockPhotoByPosition(int profilePhotoPosition) {
        // With a limit of 3, positions 0–2 stay visible and position 3 onward is locked.
        int maxVisiblePhotos = FlagrConfig.INSTANCE.getMaxVisiblePhotosWithoutUnlockInDps();
        return (profilePhotoPosition + 1) > maxVisiblePhotos;
    }
    //endregion
}
