/*
 * Shows the push-notification permission screen during the launch flow. When the view is created,
 * it creates the analytics helper from the shared LaunchViewModel, logs a view event, applies
 * window insets, and sets up the animation and the CTA button. A CTA tap logs an event, then asks
 * for the permission on Android 13 and later, or goes straight on for older versions. Both that
 * direct path and the permission result hand control to LaunchActivity, which decides whether the
 * location screen comes next.
 */
package com.dorvotia.common.feature_pn_permission

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentPnPermissionBinding
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_launch.LaunchViewModel
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.getPnPermission
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PnPermissionFragment : Hilt_PnPermissionFragment() {
    /**
     * Assigned in onViewCreated; the click handler and the permission callback both use it, so
     * they depend on that assignment having happened first.
     */
    private lateinit var analytics: PnPermissionAnalytics
    private lateinit var binding: FragmentPnPermissionBinding
    /**
     * Scoped to the host activity, so `fromProfileCreation` and `runtimePermissionPref` are shared
     * with the activity and its other fragments.
     */
    private val viewModel: LaunchViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPnPermissionBinding.inflate(
            inflater,
            container,
            false
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        analytics = PnPermissionAnalytics(viewModel.fromProfileCreation)
        analytics.logSeenEvent()
        view.listenWindowInsetsApplied { insets ->
            binding.title.updateSpacingAfterWindowInsetsApplied(insets, true)
            binding.ctaButton.updateSpacingAfterWindowInsetsApplied(insets, updateBottomMargin = true)
        }
        initLottieAnim()
        initCtaButton()
    }

    private fun getLaunchActivity(): LaunchActivity? = activity as? LaunchActivity

    /**
     * Registered in a property initializer, so it exists before the fragment starts, as the
     * Activity Result API requires. The callback moves on to the next step whether the permission
     * was granted or denied.
     */
    private val pnPermissionResult: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            analytics.logPermissionResultEvent(granted)
            determineToShowLocationScreenOrProceedToFinalLaunchStep()
        }

    private fun requestPnPermission() {
        // Below Android 13 (TIRAMISU), notification permission is not requested at runtime, so the
        // screen simply continues.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Records in the preference that the permission was asked, before the system request
            // is launched.
            viewModel.runtimePermissionPref.setPnPermissionAsked()
            pnPermissionResult.launchWithResult(getPnPermission())
        } else {
            determineToShowLocationScreenOrProceedToFinalLaunchStep()
        }
    }

    private fun initLottieAnim() {
        // One flag controls both visibility and playback; when it is off, the animation is hidden
        // and never started.
        val shouldShow = FlagrConfig.shouldShowLottieOnPnPermissionScreen()
        binding.splashLoadingAnim.apply {
            visibility = if (shouldShow) View.VISIBLE else View.GONE
            if (shouldShow) {
                playAnimation()
            }
        }
    }

    private fun initCtaButton() {
        binding.ctaButton.setSafeOnClickListener {
            analytics.logCtaTappedEvent()
            requestPnPermission()
        }
    }

    private fun determineToShowLocationScreenOrProceedToFinalLaunchStep() {
        // The safe cast means nothing happens if the host is not a LaunchActivity. The loading
        // view is handed over so the activity can use it while it decides.
        getLaunchActivity()?.determineToShowLocationScreenOrProceedToFinalLaunchStep(
            loadingView = binding.loading
        )
    }
}
