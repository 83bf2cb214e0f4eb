/*
 * Hosts the profile creation flow as a navigation host whose current child fragment, when it
 * extends ProfileCreationParentFragment, receives back and skip taps from the shared toolbar. Both
 * the system back gesture and the on-screen back button go through performBack, which notifies
 * that fragment, then navigates up and finishes the activity when nothing is left to pop.
 * Fragments drive the shared skip button and progress indicator through the public update methods,
 * with progress computed by the view model. A loading overlay follows the view model's loading
 * LiveData, whose Triple carries visibility, background and hint.
 */
package com.dorvotia.common.feature_profile_creation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.navigation.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.databinding.ActivityProfileCreationBinding
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.setSafeOnClickListener
import com.dorvotia.common.views.DownLoadingView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProfileCreationActivity : Hilt_ProfileCreationActivity() {

    enum class BackType {
        SOFTWARE, HARDWARE
    }

    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: ActivityProfileCreationBinding by lazy {
        ActivityProfileCreationBinding.inflate(layoutInflater)
    }

    private val viewModel: ProfileCreationViewModel by viewModels()

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileCreationActivity::class.java)
        }

        fun navigate(context: Context) {
            context.startActivity(createIntent(context))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        viewModel.initial(this)

        initBackButton()
        initSkipButton()
        initLoadingView()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.loadingTriggerLiveData.removeObservers(this)
    }

    fun getRootView(): View {
        return binding.root
    }

    /**
     * Looks among the nav host's child fragments, not the activity's own fragments. It returns
     * null when the nav host is absent or holds no ProfileCreationParentFragment, and then back
     * and skip do nothing.
     */
    private fun getCurrentProfileCreationParentFragment(): ProfileCreationParentFragment? {
        return supportFragmentManager
            .findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.fragments
            ?.firstOrNull { it is ProfileCreationParentFragment }
                as? ProfileCreationParentFragment
    }

    private fun initBackButton() {
        // Registering this callback takes over default back handling, so a hardware back press
        // never finishes the activity except through performBack.
        onBackPressedDispatcher.addCallback(this) {
            performBack(BackType.HARDWARE)
        }

        binding.backButton.setSafeOnClickListener {
            performBack(BackType.SOFTWARE)
        }
    }

    private fun performBack(backType: BackType) {
        hideIme(binding.root)
        getCurrentProfileCreationParentFragment()?.apply {
            backButtonTapped(backType)

            // navigateUp returns false at the graph's start destination, so backing out of the
            // first step closes the activity.
            if (!findNavController(R.id.nav_host_fragment).navigateUp()) {
                finish()
            }
        }
    }

    private fun initSkipButton() {
        binding.skipButton.setSafeOnClickListener {
            performSkip()
        }
    }

    fun updateSkipButtonVisibility(visible: Boolean) {
        // INVISIBLE rather than GONE, so the hidden button still occupies its layout space.
        binding.skipButton.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    private fun performSkip() {
        getCurrentProfileCreationParentFragment()?.skipButtonTapped()
    }

    fun updateProfileProgressIndicatorVisibility(visible: Boolean) {
        binding.progressIndicator.visibility = if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun updateProfileProgress(where: ProfileCreationViewModel.ProfileCreationFlow) {
        binding.progressIndicator.setProgress(
            viewModel.calculateFlowProgress(where)
        )
    }

    private fun initLoadingView() {
        viewModel.loadingTriggerLiveData.observe(this) { data ->
            updateLoadingVisibility(data)
        }
    }

    /**
     * The Triple's first value is visibility (GONE when false), the second goes to setBackground
     * and the third is the hint text.
     */
    private fun updateLoadingVisibility(data: Triple<Boolean, Int, String>) {
        binding.loading.apply {
            visibility = if (data.first) View.VISIBLE else View.GONE
            setBackground(data.second)
            updateLoadingHint(data.third)
        }
    }

    fun getLoading(): DownLoadingView {
        return binding.loading
    }
}
