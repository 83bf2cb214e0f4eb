/*
 * Shows the visitor list tab: a refreshable list wired through the parent class, a Supercharge
 * promotion banner, and a view flipper of empty-state panels chosen from the view model's VIP,
 * Supercharge and free-visitor flags. Each visibility decision goes through
 * notifyWithActionListResultFromApi, which sets the banner, then the flipper, then the
 * view-my-visitors area that reads the flipper's state. The fragment shares a rotating battery
 * animator and a countdown timer that run only while the Supercharged panel is selected and are
 * stopped in onDestroyView. Otto bus events re-run the visibility logic, refresh the list or hide
 * the loading indicator on the UI thread.
 */
package com.dorvotia.common.feature_action.list

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.dorvotia.common.R
import com.dorvotia.common.api.Datastore
import com.dorvotia.common.databinding.FragmentVisitorListBinding
import com.dorvotia.common.events.ApiErrorEvent
import com.dorvotia.common.events.BusProvider
import com.dorvotia.common.events.MajorActionEvent
import com.dorvotia.common.events.SuperchargeActivateEvent
import com.dorvotia.common.events.VipUpgradeSucceedEvent
import com.dorvotia.common.feature_action.CachedActionDataManager
import com.dorvotia.common.pv.ActionListPv
import com.dorvotia.common.utils.formatToDays
import com.dorvotia.common.utils.formatToHours
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.quickLoad
import com.dorvotia.common.utils.runOnUiThread
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import com.squareup.otto.Subscribe

class VisitorListFragment : ActionListParentFragment() {

    private lateinit var binding: FragmentVisitorListBinding

    private var batteryAnim: ObjectAnimator? = null
    private var timer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVisitorListBinding.inflate(inflater, container, false)
        // The layout must give layoutFrame a LayoutTransition (animateLayoutChanges), otherwise
        // layoutTransition is null and this line throws; turning off parent-hierarchy animation
        // keeps change animations inside the frame.
        binding.layoutFrame.layoutTransition.setAnimateParentHierarchy(false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)
        // Registration here is paired with unregister in onDestroyView, so bus handlers only run
        // while binding holds a live view.
        BusProvider.get().register(this)
        initEmptyVisitorViews()
        initSuperChargePromotionBanner()
        initViewMyVisitorsViewArea()
        updateReplyMoodLoadingVisibility(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        BusProvider.get().unregister(this)
        // Cancels the animator and timer so onTick no longer writes into the destroyed view's
        // text.
        performEmptyVisitorHasVipHasSupercharge(false)
    }

    override fun initFromFlag() {
        fromVisitor = true
    }


    private fun initEmptyVisitorViews() {
        initEmptyVisitorNoVipButFemaleView()
        initEmptyVisitorNoVipView()
        initEmptyVisitorHasVipNoSuperchargedView()
        initEmptyVisitorHasVipHasSupercharge()

        // Initial emptiness comes from the cached visitor list; later updates call the same
        // override again.
        val isEmptyList = CachedActionDataManager.getVisitorList().isEmpty()

        notifyWithActionListResultFromApi(isEmptyList)
    }

    override fun notifyWithActionListResultFromApi(isEmptyList: Boolean) {
        changeSuperChargePromotionBannerVisibility(!isEmptyList)
        changeViewFlippersViewVisibility(isEmptyList)
        // Must run after the flipper update because it reads the flipper's visibility and
        // displayed child.
        changeNotVipWithRealVisitorsViewVisibility()
    }

    private fun changeViewFlippersViewVisibility(show: Boolean) {
        val viewFlipperEmptyVisitor = binding.viewFlipperEmptyVisitor
        viewFlipperEmptyVisitor.isVisible = show
        // The first matching case wins, so a free user allowed to see visitors gets child 0 even
        // if not VIP; a VIP user without Supercharge gets 2, and only a VIP with Supercharge
        // reaches 3.
        viewFlipperEmptyVisitor.displayedChild = when {
            viewModel.allowFreeUserToSeeVisitors() -> 0
            !viewModel.isUserVip() -> 1
            !viewModel.isUserSupercharged() -> 2
            else -> 3
        }
        // The battery animation and countdown depend on the chosen child alone, so leaving child 3
        // stops both.
        performEmptyVisitorHasVipHasSupercharge(viewFlipperEmptyVisitor.displayedChild == 3)
    }

    private fun isEmptyVisitorNoVipViewDisplaying(): Boolean {
        val viewFlipperEmptyVisitor = binding.viewFlipperEmptyVisitor
        return viewFlipperEmptyVisitor.isVisible && viewFlipperEmptyVisitor.displayedChild == 1
    }


    private fun initEmptyVisitorNoVipButFemaleView() {
        val noVisitorNoVipButFemaleViewBinding = binding.noVisitorNoVipButFemaleView
        val descriptionText = noVisitorNoVipButFemaleViewBinding.descriptionText
        descriptionText.setHtml(R.string.label_make_the_first_move)
        val browseNearbyButton = noVisitorNoVipButFemaleViewBinding.browseNearbyButton
        browseNearbyButton.setSafeOnClickListener {
            com.dorvotia.common.pv.ActionListPv.sendEvent(context, true, ActionListPv.Action.BROWSE_NEARBY)
            viewModel.navigateToDps(activity)
        }
    }

    private fun initEmptyVisitorNoVipView() {
        val noVisitorNoVipView = binding.noVisitorNoVipView
        noVisitorNoVipView.setSafeOnClickListener {
            performViewMyVisitors()
        }
    }

    private fun initEmptyVisitorHasVipNoSuperchargedView() {
        val viewholder = binding.noVisitorHasVipNoSuperchargedView

        viewholder.purchaseSuperchargeButton.setSafeOnClickListener {
            ActionListPv.sendEvent(it.context, true, ActionListPv.Action.TAP_SUPERCHARGE_UPSELL_CTA)
            viewModel.purchaseSupercharged()
        }

        // The promo image is picked from the view model's isInterestedInMale flag.
        viewholder.imageSuperchargedPromo.setImageDrawable(
            ContextCompat.getDrawable(
                viewholder.root.context,
                if (viewModel.isInterestedInMale) {
                    R.drawable.img_super_charge_promo_male
                } else {
                    R.drawable.img_super_charge_promo
                }
            )
        )

    }

    private fun initEmptyVisitorHasVipHasSupercharge() {
        binding.noVisitorHasVipHasSuperchargedView.buttonBrowseNearby.setSafeOnClickListener {
            com.dorvotia.common.pv.ActionListPv.sendEvent(context, true, ActionListPv.Action.BROWSE_NEARBY)
            viewModel.navigateToDps(activity)
        }
        initBatteryAnim()
    }

    private fun initBatteryAnim() {
        // One full turn every 10,000 ms at constant speed, repeating until cancelled.
        batteryAnim =
            ObjectAnimator.ofFloat(
                binding.noVisitorHasVipHasSuperchargedView.imageBatteryBackground,
                View.ROTATION,
                360f
            ).apply {
                interpolator = LinearInterpolator()
                repeatCount = ValueAnimator.INFINITE
                duration = 10000
            }
    }

    private fun performEmptyVisitorHasVipHasSupercharge(start: Boolean) {
        if (start) {
            // onDestroyView nulls the animator, so it is rebuilt here when the panel is shown
            // again.
            if (batteryAnim == null) {
                initBatteryAnim()
            }
            // Skips start on an animator already running, so repeated visibility updates don't
            // restart the rotation.
            batteryAnim?.takeIf { !it.isRunning }?.start()
            // Every call replaces any running timer with one based on the current expiry time.
            startSuperchargedCountDownTimer()
        } else {
            batteryAnim?.cancel()
            batteryAnim = null
            stopSuperchargedCountDownTimer()
        }
    }

    private fun startSuperchargedCountDownTimer() {
        stopSuperchargedCountDownTimer()
        // If Supercharge has already expired this is zero or negative, and CountDownTimer then
        // calls onFinish at once without ticking.
        val timeLeftMillis =
            (Datastore.getInstance().getSuperchargeValidUntil().time - System.currentTimeMillis())
        // Ticks every 1000 ms. For example, 90,000,000 ms left is above the 86,400,000 ms
        // threshold and uses the days form, while exactly 86,400,000 ms falls to the clock form.
        timer = object : CountDownTimer(timeLeftMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // More than one day left: show days, otherwise a h:m:s clock
                val timeLeft = "${millisUntilFinished.formatToDays("%d")}d ${
                    millisUntilFinished.formatToHours()
                }h ${millisUntilFinished.formatToMinutes()}m".takeIf { millisUntilFinished > 86_400_000L }
                    ?: "${millisUntilFinished.formatToHours()}:${millisUntilFinished.formatToMinutes()}:" +
                    "${millisUntilFinished.formatToSeconds()}"

                updateCountDownText(timeLeft)
            }

            override fun onFinish() {
                // Only clears the timer reference; the text keeps its last shown value.
                stopSuperchargedCountDownTimer()
            }
        }.start()
    }

    private fun stopSuperchargedCountDownTimer() {
        timer?.cancel()
        timer = null
    }

    private fun updateCountDownText(time: String) {
        binding.noVisitorHasVipHasSuperchargedView.textChargedDescription.apply {
            // The string resource is expected to hold one placeholder that receives the formatted
            // time.
            text = String.format(
                context.getString(R.string.label_ghosting_supercharged_description),
                time
            )
        }
    }

    private fun initSuperChargePromotionBanner() {
        binding.superChargePromotionBanner.apply {
            cardViewPromoSuperchargeBanner.setSafeOnClickListener {
                ActionListPv.sendEvent(context, true, ActionListPv.Action.UPSELL_SUPERCHARGE_BANNER)
                viewModel.purchaseSupercharged()
            }
            userPhotoImage.quickLoad(
                url = viewModel.getUserProfileImage(),
                placeholder = R.color.grey_1
            )
        }
    }

    private fun changeSuperChargePromotionBannerVisibility(show: Boolean) {
        // The banner needs a non-empty list, a VIP user and no active Supercharge; a non-VIP user
        // never sees it.
        binding.superChargePromotionBanner.root.isVisible =
            show && viewModel.isUserVip() && !viewModel.isUserSupercharged()
    }


    private fun initViewMyVisitorsViewArea() {
        binding.viewMyVisitorsView.viewMyVisitorsButton.setSafeOnClickListener {
            performViewMyVisitors()
        }
        // Runs after initEmptyVisitorViews in onViewCreated, so the flipper state it reads is
        // already set.
        changeNotVipWithRealVisitorsViewVisibility()
    }

    private fun changeNotVipWithRealVisitorsViewVisibility() {
        // Shown only while the flipper is visible on child 1, the non-VIP empty panel.
        val show = isEmptyVisitorNoVipViewDisplaying()
        binding.viewMyVisitorsView.root.isVisible = show
    }

    private fun performViewMyVisitors() {
        com.dorvotia.common.pv.ActionListPv.sendEvent(context, true, com.dorvotia.common.pv.ActionListPv.Action.VIEW_MY_VISITORS)
        // Both the non-VIP empty panel and the view-my-visitors button lead here, logging the tap
        // before starting the VIP purchase.
        viewModel.purchaseVip(activity)
    }


    override fun initRefreshLayout() {
        initRefreshLayout(binding.refreshLayout)
    }

    private fun isEmptyList(): Boolean {
        return binding.refreshLayout.isEnabled
    }


    override fun initActionList() {
        initActionList(binding.recyclerViewList)
    }

    private fun refreshVisitorsList() {
        binding.recyclerViewList.adapter?.notifyDataSetChanged()
    }

    fun updateReplyMoodLoadingVisibility(show: Boolean) {
        // Public so code outside this class can show the indicator; the handlers below and
        // onViewCreated hide it.
        binding.replyMoodLoading.isVisible = show
    }


    @Subscribe
    fun receiveVipUpgradeSucceedEvent(event: VipUpgradeSucceedEvent): Activity? =
        runOnUiThread {
            // Redraws every row before the visibility logic runs again with the user's new VIP
            // state.
            refreshVisitorsList()
            notifyWithActionListResultFromApi(!isEmptyList())
        }

    @Subscribe
    fun receiveSuperchargeActivatedEvent(event: SuperchargeActivateEvent): Activity? =
        runOnUiThread {
            // Re-evaluates the banner and flipper after a 500 ms delay rather than at once.
            performActionWithDelay(500) {
                notifyWithActionListResultFromApi(!isEmptyList())
            }
        }

    @Subscribe
    fun receiveMajorActionSentFromProfileDetailsEvent(event: MajorActionEvent): Activity? =
        runOnUiThread {
            updateReplyMoodLoadingVisibility(false)
            // Only events whose id is a cached visitor trigger a refresh; the empty Bundle under
            // this key signals listeners on parentFragmentManager to refresh as well.
            if (CachedActionDataManager.isVisitor(event.id)) {
                refreshActionList()
                parentFragmentManager.setFragmentResult(
                    "FRAGMENT_RESULT_KEY_SHOULD_REFRESH",
                    Bundle()
                )
            }
        }

    @Subscribe
    fun receiveApiError(event: ApiErrorEvent) {
        // Any API error hides the loading indicator; nothing else is reset.
        runOnUiThread {
            updateReplyMoodLoadingVisibility(false)
        }
    }


}
