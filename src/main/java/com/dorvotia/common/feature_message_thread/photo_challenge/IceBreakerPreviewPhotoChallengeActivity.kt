/*
 * Shows a full-screen preview of a profile picture passed in through intent extras, and callers
 * open it with navigate. onCreate shows a loading spinner and starts the image load, and the
 * spinner is hidden when the load callback runs or straight away when no picture is found.
 * FLAG_SECURE keeps the content out of screenshots. There are three ways out: the back button, a
 * tap anywhere on the root view, or the close button. Each one sends a LEAVE event with the
 * profile internal id and a leave type, then finishes the activity.
 */
package com.dorvotia.common.feature_message_thread.photo_challenge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.BundleCompat
import com.dorvotia.common.databinding.ActivityIceBreakerPreviewPhotoChallengeBinding
import com.dorvotia.common.model.profile.picture.ProfilePicture
import com.dorvotia.common.pv.ChatRoomPv
import com.dorvotia.common.utils.glide.loadForPc
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class IceBreakerPreviewPhotoChallengeActivity : AppCompatActivity() {

    private val binding: ActivityIceBreakerPreviewPhotoChallengeBinding by lazy {
        ActivityIceBreakerPreviewPhotoChallengeBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // FLAG_SECURE stops screenshots and keeps the window off non-secure displays while the
        // picture is shown.
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        // This callback handles the back press instead of the default handling, so finish() must
        // be called here or the screen would stay open.
        onBackPressedDispatcher.addCallback(this) {
            sendBackEvent(ChatRoomPv.LeaveType.HARDWARE_BUTTON)
            finish()
        }

        // The spinner is shown before initPhotoImage runs, because that call may hide it again
        // right away when there is no picture.
        updateLoadingProgressVisibility(show = true)
        initPhotoImage()
        initCloseButton()
    }

    private fun updateLoadingProgressVisibility(show: Boolean) {
        with(binding) {
            loadingProgress.visibility = if (show) View.VISIBLE else View.GONE
        }
    }

    private fun initPhotoImage() {
        getProfilePictureFromBundle()?.let {
            with(binding) {
                // The trailing lambda is what hides the spinner when a picture exists.
                imagePhoto.loadForPc(it.origin, it.medium) {
                    updateLoadingProgressVisibility(show = false)
                }
            }
        } ?: updateLoadingProgressVisibility(show = false)
    }

    private fun initCloseButton() {
        with(binding) {
            // A tap anywhere on the background also leaves with EXIT, the same as the close
            // button.
            root.setSafeOnClickListener {
                sendBackEvent(ChatRoomPv.LeaveType.EXIT)
                finish()
            }
            closeButton.setSafeOnClickListener {
                sendBackEvent(ChatRoomPv.LeaveType.EXIT)
                finish()
            }
        }
    }

    /**
     * BundleCompat.getParcelable gives a typed lookup on every API level, and it returns null when
     * the key is missing.
     */
    private fun getProfilePictureFromBundle(): ProfilePicture? {
        return intent.extras?.let {
            BundleCompat.getParcelable(
                it,
                KEY_PROFILE_PICTURE,
                ProfilePicture::class.java
            )
        }
    }

    /**
     * This returns null when the extra is missing, and the LEAVE event then carries a null id.
     */
    private fun getProfileInternalId() = intent?.extras?.getString(KEY_PROFILE_INTERNAL_ID)

    private fun sendBackEvent(leaveType: ChatRoomPv.LeaveType? = null) {
        ChatRoomPv.sendEvent(
            action = ChatRoomPv.Action.LEAVE,
            profileInternalId = getProfileInternalId(),
            leaveType = leaveType,
        )
    }

    companion object {
        private const val KEY_PROFILE_INTERNAL_ID = "profileInternalId"
        private const val KEY_PROFILE_PICTURE = "profilePicture"

        /**
         * A null context means nothing is started. The extra keys are private, so building the
         * intent here keeps the keys in step with the getters above.
         */
        fun navigate(context: Context?, profileInternalId: String?, profilePicture: ProfilePicture) {
            context?.startActivity(
                Intent(
                    context,
                    IceBreakerPreviewPhotoChallengeActivity::class.java
                ).apply {
                    putExtra(KEY_PROFILE_INTERNAL_ID, profileInternalId)
                    putExtra(KEY_PROFILE_PICTURE, profilePicture)
                }
            )
        }
    }
}
