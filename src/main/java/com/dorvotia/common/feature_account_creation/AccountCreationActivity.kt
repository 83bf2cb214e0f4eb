/*
 * Hosts a multi-step account creation flow inside a navigation host and picks the first page at
 * startup from the view model. Back and skip presses go to whichever step fragment is showing, and
 * step fragments call the public update methods to show or hide the back button, skip button and
 * progress bar. createAccount sends the final request through the view model, shows a loading
 * overlay while it runs, then either logs analytics, returns RESULT_OK and finishes, or shows an
 * API error.
 */
package com.dorvotia.common.feature_account_creation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.findNavController
import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.databinding.ActivityAccountCreationBinding
import com.dorvotia.common.feature_account_creation.parent_fragment.AccountCreationParentFragment
import com.dorvotia.common.feature_account_creation.section1.AccountCreationNameFragment
import com.dorvotia.common.utils.finishWithTransition
import com.dorvotia.common.utils.hideIme
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountCreationActivity : Hilt_AccountCreationActivity() {
	private val binding by lazy { ActivityAccountCreationBinding.inflate(layoutInflater) }
	private val viewModel: AccountCreationViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		enableEdgeToEdge()
		super.onCreate(savedInstanceState)

		setContentView(binding.root)

		// This has to come after setContentView, because the nav host fragment must already be in
		// the fragment manager for the lookup to find it.
		determineFirstPageInNavGraph()
		binding.header.listenWindowInsetsApplied(updateTopPadding = true)

		initBackButton()
		initSkipButton()
	}

	private fun determineFirstPageInNavGraph() {
		(supportFragmentManager.findFragmentById(binding.navHost.id) as? NavHostFragment)?.navController?.let { navController ->
			val graph = navController.navInflater.inflate(R.navigation.nav_graph_account_creation)

			// If shouldShowInterstitial1 is true, the flow starts on the interstitial page,
			// otherwise on the name page.
			val initFragment =
				if (viewModel.shouldShowInterstitial1()) R.id.accountCreationSection1InterstitialFragment
				else R.id.accountCreationNameFragment

			// The start destination is set before the graph is assigned to the controller, so the
			// controller opens on the chosen page.
			graph.setStartDestination(initFragment)
			navController.graph = graph
		}
	}

	private fun initBackButton() {
		// System back and the on-screen button both go through performBack and differ only in the
		// BackType the fragment receives.
		onBackPressedDispatcher.addCallback(this) {
			performBack(BackType.HARDWARE)
		}

		binding.backButton.setSafeOnClickListener {
			performBack(BackType.SOFTWARE)
		}
	}

	fun updateBackButtonVisibility(visible: Boolean) {
		binding.backButton.isVisible = visible
	}

	private fun performBack(backType: BackType) {
		hideIme(binding.root)

		// On the name page, back closes the activity without notifying the fragment. On any other
		// page, the fragment is told first, then the nav stack is popped, and the activity
		// finishes when nothing is left to pop.
		when (val fragment = getCurrentFragment()) {
			is AccountCreationNameFragment -> finishWithTransition()

			else -> {
				fragment?.backButtonTapped(backType)
				if (!findNavController(R.id.navHost).navigateUp()) finishWithTransition()
			}
		}
	}

	private fun initSkipButton() {
		binding.skipButton.setSafeOnClickListener {
			getCurrentFragment()?.skipButtonTapped()
		}
	}

	fun updateSkipButtonVisibility(visible: Boolean) {
		// isInvisible keeps the button's layout space, whereas the back button uses isVisible and
		// is removed from the layout.
		binding.skipButton.isInvisible = !visible
	}

	fun updateProgressVisibility(visible: Boolean) {
		binding.progressIndicator.isInvisible = !visible
	}

	fun updateProgress(progress: Int) {
		binding.progressIndicator.setProgressCompat(progress, true)
	}

	private fun updateLoadingVisibility(visible: Boolean) {
		binding.loading.isVisible = visible
	}

	/**
	 * The first child of the nav host counts as the current page. Null results turn skip and the
	 * back notification into no-ops.
	 */
	private fun getCurrentFragment(): AccountCreationParentFragment? {
		return supportFragmentManager.findFragmentById(R.id.navHost)
			?.childFragmentManager?.fragments
			?.firstOrNull() as? AccountCreationParentFragment
	}

	fun createAccount() {
		viewModel.createAccount(this).observe(this) { req ->
			when (req) {
				is IoStatus.Loading -> updateLoadingVisibility(req.loading)

				is IoStatus.Success -> {
					AccountCreationAnalytics.logAccountCreatedEvent(this, viewModel.getAccountGender())

					// RESULT_OK tells the launching screen that an account was created.
					setResult(RESULT_OK)
					finishWithTransition(R.anim.right_in, R.anim.left_out)
				}

				is IoStatus.Fail -> showApiError(true)
			}
		}
	}

	enum class BackType {
		SOFTWARE,
		HARDWARE
	}

	companion object {
		fun createIntent(context: Context): Intent {
			return Intent(context, AccountCreationActivity::class.java)
		}
	}
}
