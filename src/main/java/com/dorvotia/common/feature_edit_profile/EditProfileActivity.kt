/*
 * Runs the profile-editing screen. Callers open it through navigate or createIntent, which store
 * an analytics source and a section to highlight as serializable extras. In onCreate the activity
 * reads them back, using PROFILE_SETTINGS and NONE when they are missing, and passes them to the
 * view model's initial call. The view model's reskin flag then picks the look. Other code updates
 * the completion bar through the two public methods.
 */
package com.dorvotia.common.feature_edit_profile

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import com.dorvotia.common.databinding.ActivityEditProfileBinding
import com.dorvotia.common.feature_edit_profile.analytics.EditProfileAnalytics
import com.dorvotia.common.utils.listenWindowInsetsApplied
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditProfileActivity : Hilt_EditProfileActivity() {

    enum class Section {
        NONE, UPLOAD_PHOTO, PHOTO_VERIFICATION, BIO
    }

    companion object {
        const val RESULT_KEY_UPLOAD_PHOTO_SUCCEED = "RESULT_KEY_UPLOAD_PHOTO_SUCCEED"
        const val RESULT_KEY_EDIT_BIO_SUCCEED = "RESULT_KEY_EDIT_BIO_SUCCEED"
        fun navigate(
            context: Context, source: EditProfileAnalytics.Source,
            highlightSection: Section = Section.NONE,
        ) {
            context.startActivity(createIntent(context, source, highlightSection))
        }

        fun createIntent(
            context: Context, source: EditProfileAnalytics.Source,
            highlightSection: Section = Section.NONE,
        ): Intent {
            val intent = Intent(context, EditProfileActivity::class.java)
            // These extra keys must match the ones read in getSourceFromBundle and
            // getHighlightSectionFromBundle, or the defaults are used instead.
            intent.putExtra("source", source)
            intent.putExtra("highlightSection", highlightSection)
            return intent
        }
    }

    private val binding by lazy { ActivityEditProfileBinding.inflate(layoutInflater) }
    private val viewModel: EditProfileViewModel by viewModels()

    private fun getSourceFromBundle(): EditProfileAnalytics.Source {
        return IntentCompat.getSerializableExtra(intent, "source", EditProfileAnalytics.Source::class.java) ?: EditProfileAnalytics.Source.PROFILE_SETTINGS
    }

    private fun getHighlightSectionFromBundle(): Section {
        return IntentCompat.getSerializableExtra(intent, "highlightSection", Section::class.java) ?: Section.NONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // enableEdgeToEdge is called before super.onCreate, which is the order the AndroidX helper
        // expects.
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.profileCompletionProgressFlipper.listenWindowInsetsApplied(true)
        // This runs before reskin is read, so the view model already has its source and section
        // when that flag is checked.
        viewModel.initial(getSourceFromBundle(), getHighlightSectionFromBundle())
        if (viewModel.reskin) return
        // Legacy (non-reskin) look: black background and the legacy progress indicator
        binding.root.setBackgroundColor(Color.BLACK)
        binding.profileCompletionProgressFlipper.displayedChild = 1
    }

    override fun onDestroy() {
        super.onDestroy()
        // The safe call sends no leave event when editProfileAnalytics is null.
        viewModel.editProfileAnalytics?.sendLeaveEvent(viewModel.getAccount())
    }

    fun updateProfileCompletionProgressVisibility(visible: Boolean) {
        binding.profileCompletionProgressFlipper.isVisible = visible
    }

    /**
     * Both bars get the same value, so whichever flipper child is showing is up to date; only the
     * first call animates.
     */
    fun updateProfileCompletionProgress(progress: Int) {
        binding.profileCompletionProgress.setProgress(progress, true)
        binding.profileCompletionProgressLegacy.setProgress(progress)
    }
}
