/*
 * Shows a dialog that explains why the photo challenge needs the camera and sends the user to the
 * app's system settings page. The companion `show` packs the rationale text, button text and
 * permission into the arguments Bundle. The view reads that Bundle when it is built. When the user
 * comes back from settings with camera permission granted, the dialog dismisses itself. Every view
 * teardown posts an empty result under CALLBACK_RESULT_KEY so the caller can react.
 */
package com.dorvotia.common.feature_message

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import com.dorvotia.common.R
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.databinding.DialogFragmentPhotoChallengeCameraRationaleBinding
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.pv.IceBreakerPhotoChallengePv
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.utils.cameraPermission
import com.dorvotia.common.utils.createSystemAppDetailsIntent
import com.dorvotia.common.utils.isPermissionGranted
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.setSafeOnClickListener

class PhotoChallengeCameraRationaleDialogFragment : SafeTransactionDialogFragment() {
  companion object {
    const val CALLBACK_RESULT_KEY = "leave_ExplainPermissionFragment"

    /**
     * Both string ids must be valid resource ids, because the view later resolves them with
     * getString and setText.
     */
    fun show(
      activity: Activity?,
      @StringRes rationaleStringResId: Int,
      @StringRes buttonTextStringId: Int,
      permission: String,
    ) {
      val fragment = PhotoChallengeCameraRationaleDialogFragment().apply {
        arguments = bundleOf(
          "rationaleStringResId" to rationaleStringResId,
          "buttonTextStringId" to buttonTextStringId,
          "permission" to permission
        )
      }
      fragment.show(activity)
    }
  }

  private lateinit var binding: DialogFragmentPhotoChallengeCameraRationaleBinding
  /**
   * This is registered in a field initializer so the launcher exists before the fragment is
   * started, which the Activity Result API requires. If the fragment is already detached when
   * settings returns, nothing happens.
   */
  private val systemAppDetailsLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      if (isPermissionGranted(context ?: return@registerForActivityResult, cameraPermission)) {
        dismiss()
      }
    }

  private fun getRationaleFromBundle(): Int? {
    // Bundle.getInt returns 0 for a missing key, so this is null only when there are no arguments
    // at all.
    return arguments?.getInt("rationaleStringResId")
  }

  private fun getButtonTextFromBundle(): Int? {
    return arguments?.getInt("buttonTextStringId")
  }

  override fun onBackClicked() {
    super.onBackClicked()
    // Logs LEAVE after the base back handling has run.
    IceBreakerPhotoChallengePv.sendEvent(
      IceBreakerPhotoChallengePv.Action.CAMERA_RATIONALE,
      rationaleActionType = IceBreakerPhotoChallengePv.RationaleActionType.LEAVE
    )
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?,
  ): View? {
    binding = DialogFragmentPhotoChallengeCameraRationaleBinding.inflate(
      inflater,
      container,
      false,
    )
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    reskin()
    initBackButton()
    initRationale()
    initOpenSettingsButton()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // This fires on every view teardown, whatever the cause, so anything listening on the parent
    // manager is notified each time.
    parentFragmentManager.setFragmentResult(CALLBACK_RESULT_KEY, Bundle())
  }

  private fun initBackButton() {
    binding.backButton.setSafeOnClickListener {
      dismiss()
    }
  }

  private fun initRationale() {
    try {
      // The text is the caller's rationale, a blank line, then the default call-to-action string.
      // An id of 0 makes getString throw, and the catch leaves the layout's text as it was.
      getRationaleFromBundle()?.let { rationale ->
        binding.rationale.text =
          getString(rationale) + "\n\n" +
            getString(R.string.ice_break__photo_challenge__permission_rationale__cta_default)
      }
    } catch (exception: Exception) {
      // ignore
    }
  }

  private fun initOpenSettingsButton() {
    // The default applies only when there are no arguments, since a missing key gives 0 rather
    // than null.
    val buttonText =
      getButtonTextFromBundle() ?: R.string.ice_break__photo_challenge__permission_rationale__cta_default

    val onClick: (View) -> Unit = {
      IceBreakerPhotoChallengePv.sendEvent(
        IceBreakerPhotoChallengePv.Action.CAMERA_RATIONALE,
        rationaleActionType = IceBreakerPhotoChallengePv.RationaleActionType.ENABLE
      )
      systemAppDetailsLauncher.launchWithResult(createSystemAppDetailsIntent(it.context))
    }

    binding.openSettingsButton.apply {
      setText(buttonText)
      setSafeOnClickListener(onClick)
    }

    // The legacy button gets the same text and handler, so either one logs ENABLE and opens app
    // settings.
    binding.openSettingsButtonLegacy.apply {
      setText(buttonText)
      setSafeOnClickListener(onClick)
    }
  }

  private fun reskin() {
    // When reskinning is on for the chat screen, the layout's own background is kept. Otherwise it
    // is forced to black.
    if (FlagrConfig.shouldReskin(Screen.CHAT)) return

    binding.root.setBackgroundResource(android.R.color.black)
  }
}
