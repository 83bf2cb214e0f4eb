/*
 * Screen for editing the user's profile. Callers pass a source and an optional section to
 * highlight as intent extras. onCreate reads them back, falling back to PROFILE_SETTINGS and NONE,
 * and passes both to the view model. It then posts an OPEN landing event 500 ms later and ties two
 * view model LiveData streams to the top progress indicator's visibility and progress. onDestroy
 * sends a LEAVE event.
 */
package com.dorvotia.common.feature_edit_user_profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import com.dorvotia.common.databinding.ActivityEditUserProfileV2Binding
import com.dorvotia.common.pv.EditUserProfilePv
import com.dorvotia.common.utils.listenWindowInsetsApplied
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditUserProfileActivity: BaseActivity() {

    companion object {

        const val RESULT_KEY_UPLOAD_PHOTO_SUCCEED = "RESULT_KEY_UPLOAD_PHOTO_SUCCEED"
        const val RESULT_KEY_EDIT_BIO_SUCCEED = "RESULT_KEY_EDIT_BIO_SUCCEED"

        fun navigate(context: Context, source: EditUserProfilePv.Source, highlightSection: Section = Section.NONE) {
            context.startActivity(createIntent(context, source, highlightSection))
        }

        /**
         * The extra keys "source" and "highlightSection" must match the keys read in
         * fetchSourceFromBundle and fetchHighlightSectionFromBundle; if one side is renamed, the
         * read falls back to its default.
         */
        fun createIntent(context: Context, source: EditUserProfilePv.Source, highlightSection: Section = Section.NONE): Intent {
            return Intent(context, EditUserProfileActivity::class.java).apply {
                putExtra("source", source)
                putExtra("highlightSection", highlightSection)
            }
        }

    }

    enum class Section {
        NONE, // default no focus
        UPLOAD_PHOTO,
        PHOTO_VERIFICATION,
        BIO,
    }

    private val binding by lazy {
        ActivityEditUserProfileV2Binding.inflate(layoutInflater)
    }

    private val viewModel: EditUserProfileViewModel by viewModels()

    /**
     * A launch whose intent lacks this extra, such as a plain Intent, gets PROFILE_SETTINGS.
     */
    private fun fetchSourceFromBundle(): EditUserProfilePv.Source {
        return IntentCompat.getSerializableExtra(intent, "source", EditUserProfilePv.Source::class.java)
                ?: EditUserProfilePv.Source.PROFILE_SETTINGS
    }

    private fun fetchHighlightSectionFromBundle(): Section {
        return IntentCompat.getSerializableExtra(intent, "highlightSection", Section::class.java)
            ?: Section.NONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()

        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        binding.root.listenWindowInsetsApplied(statusBar = true, navigationBar = true)

        // The view model receives both extras before the delayed OPEN event is sent.
        viewModel.initial(fetchSourceFromBundle(), fetchHighlightSectionFromBundle())

        // Send the open event after a short delay
        binding.root.postDelayed({
            viewModel.sendLandingEvent(action = EditUserProfilePv.Action.OPEN)
        }, 500)

        observeTopProgressIndicatorLiveData()
    }

    override fun onDestroy() {
        super.onDestroy()

        // onDestroy also runs when a configuration change recreates the activity, so one visit can
        // log several OPEN and LEAVE pairs.
        viewModel.sendLandingEvent(action = EditUserProfilePv.Action.LEAVE)
    }

    private fun observeTopProgressIndicatorLiveData() {
        // These observers are bound to this activity's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.topProgressIndicatorVisibilityTrigger.observe(this) {
            changeTopProgressIndicatorVisibility(it)
        }

        viewModel.topProgressIndicatorProgressTrigger.observe(this) {
            updateTopProgressIndicator(it)
        }
    }

    private fun changeTopProgressIndicatorVisibility(visible: Boolean) {
        binding.topProgressIndicator.isVisible = visible
    }

    private fun updateTopProgressIndicator(progress: Int) {
        binding.topProgressIndicator.setProgress(progress)
    }

}
