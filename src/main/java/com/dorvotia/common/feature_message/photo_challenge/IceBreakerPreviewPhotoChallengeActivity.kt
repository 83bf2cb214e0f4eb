/*
 * Shows one photo full screen from a URL passed in the launching Intent, with a loading indicator
 * until the load reports back. Screen capture is blocked only while the activity is resumed. Every
 * way out (back, the close button or a tap on the root) logs a leave event with its own leave type
 * and then finishes.
 */
package com.dorvotia.common.feature_message.photo_challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_SECURE
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.databinding.ActivityIceBreakerPreviewPhotoChallengeBinding
import com.dorvotia.common.pv.ChatRoomPv
import com.dorvotia.common.utils.glide.loadForPc
import com.dorvotia.common.utils.setSafeOnClickListener

class IceBreakerPreviewPhotoChallengeActivity : AppCompatActivity() {
    private val binding by lazy { ActivityIceBreakerPreviewPhotoChallengeBinding.inflate(layoutInflater) }

    /**
     * Read from the intent on each access; it is null when the activity was started without the
     * KEY_IMAGE_URL extra.
     */
    private val photoUrl: String?
        get() = intent.extras?.getString(KEY_IMAGE_URL)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Back logs the leave event and closes the screen, as the close button and a tap on the
        // root do.
        onBackPressedDispatcher.addCallback(this) {
            sendBackEvent(ChatRoomPv.LeaveType.HARDWARE_BUTTON)
            finish()
        }
        // Shown before loading starts; initPhotoImage hides it either from the load callback or at
        // once when there is no URL.
        updateLoadingProgressVisibility(true)
        initPhotoImage()
        initCloseButton()
    }

    /**
     * Set again on every resume because onPause clears it, so capture is blocked only while the
     * screen is in the foreground.
     */
    override fun onResume() {
        super.onResume()
        // Prevent screen capture
        window?.setFlags(FLAG_SECURE, FLAG_SECURE)
    }

    override fun onPause() {
        super.onPause()
        // Allow screen capture.
        window?.clearFlags(FLAG_SECURE)
    }

    private fun updateLoadingProgressVisibility(visible: Boolean) {
        binding.loadingProgress.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun initPhotoImage() {
        photoUrl?.let {
            // The callback passed to loadForPc is the only place the indicator is hidden when a
            // URL exists.
            binding.imagePhoto.loadForPc(it) {
                updateLoadingProgressVisibility(false)
            }
        } ?: updateLoadingProgressVisibility(false)
    }

    private fun initCloseButton() {
        // A tap anywhere on the root closes the screen with the same EXIT leave type as the close
        // button.
        binding.root.setSafeOnClickListener {
            sendBackEvent(ChatRoomPv.LeaveType.EXIT)
            finish()
        }
        binding.closeButton.setSafeOnClickListener {
            sendBackEvent(ChatRoomPv.LeaveType.EXIT)
            finish()
        }
    }

    /**
     * leaveType defaults to null, but every call in this class passes one.
     */
    private fun sendBackEvent(
        leaveType: ChatRoomPv.LeaveType? = null,
    ) {
        ChatRoomPv.sendEvent(
            isContinuation = true,
            action = ChatRoomPv.Action.LEAVE,
            isIceBreaker = true,
            leaveType = leaveType,
        )
    }

    companion object {
        private const val KEY_IMAGE_URL = "photoUrl"

        /**
         * Returns null and starts nothing when context is null.
         */
        fun navigate(context: Context?, photoUrl: String) =
            context?.let {
                val intent = Intent(context, IceBreakerPreviewPhotoChallengeActivity::class.java)
                intent.putExtra(KEY_IMAGE_URL, photoUrl)
                context.startActivity(intent)
            }
    }
}
