/*
 * Runs the launch step when the view is created and picks the first screen. The fragment must be
 * hosted by LaunchActivity. It runs the view model's first launch step on the IO dispatcher, then
 * resumes on the main thread. If the step returns an account, navigation is handed to the
 * activity. Otherwise the fragment stops its loading animation, asks the activity to play the
 * splash exit animation, and opens instant login or regular login.
 */
package com.dorvotia.common.feature_launch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavOptions
import com.dorvotia.common.R
import com.dorvotia.common.databinding.FragmentLaunchBinding
import com.dorvotia.common.utils.navigateInGraph
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LaunchFragment : Fragment() {

    /**
     * Set in onCreateView; stopSplashLoadingAnimation reads it, so it must only run after the view
     * exists.
     */
    private lateinit var binding: FragmentLaunchBinding
    /**
     * Scoped to the hosting activity, so this fragment shares one LaunchViewModel instance with
     * the activity and its other fragments.
     */
    private val launchViewModel by activityViewModels<LaunchViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLaunchBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val launchActivity = getLaunchActivity()
        // When the host is not a LaunchActivity nothing starts, and the splash animation keeps
        // running.
        if (launchActivity != null) {
            // Tied to the fragment's lifecycle, so the launch step is cancelled if the fragment is
            // destroyed first.
            lifecycleScope.launch {
                // The first step runs off the main thread; withContext switches back before the
                // view and navigation calls below.
                val account = withContext(Dispatchers.IO) {
                    launchViewModel.startLaunchFirstStep(launchActivity)
                }

                // A non-null account counts as logged in; the loading animation is left running
                // for the activity to handle.
                if (account != null) {
                    // 已经登录
                    launchActivity.navigateToNextStepAfterLoggedIn(false, false, null)
                    return@launch
                } else {
                    // 没有登录
                    // 停止Splash动画
                    stopSplashLoadingAnimation()
                    // 播放Splash退出动画
                    getLaunchActivity()?.playSplashExitAnim()
                    navigateToLoginPage()
                    return@launch
                }
            }
        }
    }

    /**
     * Returns null both when detached and when hosted by any other activity type.
     */
    private fun getLaunchActivity(): LaunchActivity? {
        val activity = activity
        return if (activity is LaunchActivity) activity else null
    }

    private fun stopSplashLoadingAnimation() {
        binding.splashLoadingAnim.apply {
            visibility = View.GONE
            pauseAnimation()
        }
    }

    private fun navigateToLoginPage() {
        // The view model decides between one-tap login and the regular login page, which is told
        // to play its animation.
        val loginGraphRes = if (launchViewModel.ableToInstantLogin()) {
            // 可以一键登录
            LaunchFragmentDirections.fromLaunchToInstantLogin()
        } else {
            // 不可以一键登录
            LaunchFragmentDirections.fromLaunchToLogin(true)
        }
        // Only the enter transition fades in; a value of 0 means no animation for exit, pop-enter
        // and pop-exit.
        navigateInGraph(
            loginGraphRes,
            NavOptions.Builder().setEnterAnim(R.anim.fade_in_launch).setExitAnim(0)
                .setPopEnterAnim(0).setPopExitAnim(0).build()
        )
    }

}
