/*
 * Shows one SnapMatch profile with a countdown, a quota label and send and skip controls, using
 * view helpers from SendSnapMatchRequestBuilderFragment. The timer runs between onResume and
 * onPause. It also stops while the profile card is being tapped and whenever the shared view
 * model's restart-countdown LiveData emits false. triggerToStop remembers that last signal so a
 * resume does not restart a stopped countdown. Tapping send picks a remote-config message, and a
 * successful send shows the request-sent view and dismisses a second later. The reskin flag picks
 * between the new and legacy countdown views.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.dorvotia.common.R
import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.FragmentSendSnapMatchRequestV5Binding
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.utils.drawableEnd
import com.dorvotia.common.utils.performActionWithDelay
import com.dorvotia.common.utils.setHtml
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.utils.toColor

class SendSnapMatchRequestV5Fragment : SendSnapMatchRequestBuilderFragment() {
  private lateinit var binding: FragmentSendSnapMatchRequestV5Binding

  /**
   * True after the shared view model asked to stop the countdown; onResume checks it before
   * starting the timer.
   */
  private var triggerToStop = false
  /**
   * Read once per fragment instance, so a flag change only applies to a newly created fragment.
   */
  private val reskin = FlagrConfig.shouldReskin(Screen.SM)

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    binding = FragmentSendSnapMatchRequestV5Binding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Cleared for each new view so a recreated view counts down on resume, unless the observer
    // below sets it again from the LiveData's current value.
    triggerToStop = false
    view.listenWindowInsetsApplied {
      binding.header.updateSpacingAfterWindowInsetsApplied(it, addTop = true)
      binding.skipButton.updateSpacingAfterWindowInsetsApplied(it, addBottom = true)
    }

    reskin()
    initSharedViews()
    updateQuota()
    initUserInfoText()
    initSendRequestButton()
    initSkipButton()
    observeLiveData()
  }

  override fun onResume() {
    super.onResume()
    // Skips the restart when the countdown was stopped through observeLiveData, so leaving the app
    // and coming back does not resume it.
    if (!triggerToStop) startTimer()
  }

  override fun onPause() {
    super.onPause()
    stopTimer()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    removeObserver()
  }

  private fun initSharedViews() {
    initStopSearchButton(binding.stopSearchButton)
    // Pressing the card stops the timer. Releasing it restarts the timer through view?.post, which
    // runs on a later main-thread pass and does nothing if the view is already gone.
    initProfileView(binding.profileCard) { tapping ->
      if (tapping)
        stopTimer()
      else
        view?.post { startTimer() }
    }
    initSpinAgainOrSkipButton(binding.skipButton)
  }

  /**
   * A leading tap shows the user info text and any other tap hides it.
   */
  override fun tapProfile(leading: Boolean) = updateUserInfoVisibility(leading)

  private fun updateQuota() {
    binding.quotaLabel.text = sharedViewModel.remainingQuota.toString()
  }

  private fun initUserInfoText() {
    binding.userInfoTextView.apply {
      initProfileBriefInfo(this)
      // Passes 0 instead of the verified icon when the profile is not marked verified or is not
      // loaded.
      drawableEnd(if (viewModel.profile?.photoVerified == true) R.drawable.ic_verified else 0)
    }
  }

  private fun updateUserInfoVisibility(visible: Boolean) {
    binding.userInfoTextView.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun onTimerTick(millisUntilFinished: Long) = updateCountdown(millisUntilFinished)

  private fun updateCountdown(millisUntilFinished: Long) {
    // Percentage of the 15 second countdown that is still left
    val progress = (millisUntilFinished.toDouble() / 15000L * 100).toInt()
    // The minutes part is always "0:", which holds because the countdown never exceeds 15 seconds.
    val countdown = "0:${millisUntilFinished.formatToSeconds(showAlwaysTwoDigits = true)}"
    if (reskin) {
      binding.countdownView.progress.setProgressCompat(progress, true)
      binding.countdownView.label.text = countdown
    } else {
      // The legacy bar shows elapsed time rather than remaining time, so 26 percent left is drawn
      // as 74.
      binding.countdownViewLegacy.progress.setProgressCompat(100 - progress, true)
      binding.countdownViewLegacy.countdownTextView.text = countdown
    }
  }

  private fun initSendRequestButton() {
    val listener: (View) -> Unit = listener@{
      // If remote config has no message, the click returns without sending anything.
      val message = (FirebaseRemoteConfig.randomSnapMatchMessage ?: return@listener)
      sendSnapMatchRequest(message.variant, message.content)
    }

    binding.sendRequestButton.setSafeOnClickListener(listener)

    binding.sendRequestButtonLegacy.setSafeOnClickListener(listener)
  }

  override fun sendSMRqSucceed(variant: String) {
    super.sendSMRqSucceed(variant)
    updateRequestSentVisibility()
    // Keeps the request-sent view on screen for one second before the dialog closes.
    performActionWithDelay(1000L) {
      dismiss()
    }
  }

  private fun initSkipButton() {
    binding.skipButton.setHtml(R.string.snap_match__send_request__skip)
  }

  private fun changeLoadingVisibility(visible: Boolean) {
    binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
  }

  override fun updateLoadingVisibility(show: Boolean) = changeLoadingVisibility(show)

  private fun updateRequestSentVisibility() {
    binding.requestSentView.root.visibility = View.VISIBLE
  }

  private fun observeLiveData() {
    sharedViewModel.listenSendSnapMatchRestartCountdown().observe(viewLifecycleOwner) {
      // When the LiveData emits false, the flag is set so that onResume will not restart the
      // countdown; when it emits true, the flag is cleared and the timer starts at once.
      triggerToStop = !it
      if (it) startTimer() else stopTimer()
    }

    sharedViewModel.userQuotaInfoLiveData.observe(viewLifecycleOwner) {
      updateQuota()
    }
  }

  private fun removeObserver() {
    sharedViewModel.listenSendSnapMatchRestartCountdown().removeObservers(viewLifecycleOwner)
    sharedViewModel.userQuotaInfoLiveData.removeObservers(viewLifecycleOwner)
  }

  private fun reskin() {
    // Returns early when the reskin flag is on. Otherwise it applies the black legacy styling and
    // switches both flippers to their second child.
    if (reskin) return
    val context = context ?: return
    binding.stopSearchButton.backgroundTintList = ContextCompat.getColorStateList(context, android.R.color.black)
    binding.quotaCard.setCardBackgroundColor(Color.BLACK)
    binding.loading.setBackground(R.color.black_50_opac)
    binding.flipper.displayedChild = 1
    binding.countdownFlipper.displayedChild = 1
    binding.requestSentView.card.setCardBackgroundColor(context.toColor(R.color.black_80_opac))
  }
}
