/*
 * Builds a bottom-sheet settings screen that shows membership status, coin count and photo
 * verification, and wires each row to an outside action: the Play Store page, a share chooser,
 * Zendesk issue lists, web pages, the subscription list, logout and account deletion.
 * onViewCreated runs a fixed series of init methods, and each one binds one section of the
 * inflated binding. Plain logout and a successful deletion both end in logoutUser, which clears
 * both activity-scoped view models, logs out through AppLoginHelper and opens LaunchActivity.
 * Tearing down the view asks the activity to show a rating prompt.
 */
package com.dorvotia.common.feature_settings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.activities.WebViewActivity
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.databinding.FragmentSettingsBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_lunch.LaunchActivity
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment
import com.dorvotia.common.feature_snap_match.SnapMatchViewModel
import com.dorvotia.common.fragment.show
import com.dorvotia.common.iab.IabPurchasedProductDataSource
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.play_store.GooglePlayStoreUtil
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.createSubscriptionListIntent
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class NewSettingsFragment : BaseBottomSheetDialogFragment(animationStyle = R.style.DialogSlideFromBottomAnimation) {

    companion object {
        /**
         * Creates a new instance on every call, so nothing here stops repeated calls from stacking
         * sheets.
         */
        fun show(activity: Activity) {
            NewSettingsFragment().show(activity)
        }
    }

    /**
     * Both view models are scoped to the host activity, so the clearCacheData calls in logoutUser
     * also wipe data that other screens of that activity share.
     */
    private val smViewModel: SnapMatchViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    @Inject
    lateinit var appLoginHelper: AppLoginHelper

    @Inject
    lateinit var webAppRepo: WebAppRepository

    @Inject
    lateinit var bwfNewRepo: BwfNewRepository

    /**
     * Assigned in onCreateView; any click handler or init method that reads it before then would
     * throw.
     */
    private lateinit var binding: FragmentSettingsBinding

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment starts. The callback ignores the result code and calls registerSupportTicketPn
     * after any return from a Zendesk screen.
     */
    private val zendeskResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        ZendeskHelper.registerSupportTicketPn()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each init method only sets texts, visibility or listeners, so their order does not
        // change the result.
        initBackButton()
        initUserInfoSection()
        initGeneralSection()
        initSupportSection()
        initSubscriptions()
        initLogoutButton()
        initVersionName()
    }

    /**
     * Runs after the view is gone, so it goes through activity rather than binding; if the
     * fragment is already detached, activity is null and no prompt is shown.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        // show rating prompt
        activity?.showRatingPrompt(mainViewModel.ratingPromptDataSource, RatingTriggerLocation.LEAVE_SETTINGS)
    }

    private fun initBackButton() {
        binding.backButton.setSafeOnClickListener { dismiss() }
    }

    private fun initUserInfoSection() {
        // The VIP flag picks between the premium and free labels, and the coin count is shown raw,
        // so 250 coins reads "250".
        binding.membershipStatus.setText(if (VirtualGoodsHelper.isVip()) R.string.settings__user_info_section__premium else R.string.settings__user_info_section__free)
        binding.flirtsCount.setText(VirtualGoodsHelper.coins.toString())

        // The verified row and its divider are toggled from the same flag, so the divider never
        // shows without the row.
        val photoVerified = AccountManager.verified()
        binding.photoVerifiedFlow.visibility = if (photoVerified) View.VISIBLE else View.GONE
        binding.flirtsDivider.visibility = if (photoVerified) View.VISIBLE else View.GONE
    }

    private fun initGeneralSection() {
        binding.rateThisAppFlow.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("settings_navigate_feedback")
            GooglePlayStoreUtil.navigateToGooglePlayAppPage(requireActivity())
        }

        binding.sensitiveContentFlow.setSafeOnClickListener {
            showSensitiveContentDialogFragment()
        }

        binding.spreadTheLoveFlow.setSafeOnClickListener {
            // A text/plain ACTION_SEND wrapped in a chooser lets the user pick the target app each
            // time instead of reusing a default.
            val share = Intent(Intent.ACTION_SEND)
            share.type = "text/plain"
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.settings__general_section__share_content))
            startActivity(Intent.createChooser(share, getString(R.string.settings__general_section__share_title)))
        }
    }

    private fun initSupportSection() {
        binding.restorePurchaseFlow.setSafeOnClickListener {
            // Both support rows use the same launcher; only the Zendesk tag differs, which selects
            // the issue list that opens.
            zendeskResult.launchWithResult(ZendeskHelper.createIssueListIntent(it.context, ZendeskHelper.ZendeskTag.RESTORE_PURCHASE))
        }

        binding.supportFlow.setSafeOnClickListener {
            zendeskResult.launchWithResult(ZendeskHelper.createIssueListIntent(it.context, ZendeskHelper.ZendeskTag.DEFAULT))
        }

        binding.tosFlow.setSafeOnClickListener {
            navigateToAppWebView(getString(R.string.url_terms))
        }

        binding.deleteAccountFlow.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("user_selected_delete_account")
            showDeleteAccountDialog()
        }

        binding.privatePolicyFlow.setSafeOnClickListener {
            navigateToAppWebView(getString(R.string.url_privacy_policy))
        }

        binding.manageMtDataFlow.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("settings_navigate_manage_data")
            navigateToAppWebView(getString(R.string.url_manage_my_data))
        }
    }

    private fun initSubscriptions() {
        binding.subsFlow.setSafeOnClickListener {
            // The try covers both the launch and the analytics. If startActivity throws, the event
            // below is skipped because the remaining lines never run.
            try {
                it.context.startActivity(it.context.createSubscriptionListIntent())
                val params = JSONObject()
                // Each purchased product adds a flag and its SKU, and an absent one adds only a
                // false flag. With a VIP product and no supercharge, the result is
                // {"is_vip":true,"vip_sku":<id>,"supercharge":false}.
                val vipProductId = IabPurchasedProductDataSource.getPurchasedVipProductId()
                if (vipProductId != null) {
                    params.put("is_vip", true)
                    params.put("vip_sku", vipProductId)
                } else {
                    params.put("is_vip", false)
                }
                val superChatProductId = IabPurchasedProductDataSource.getPurchasedSuperchargeProductId()
                if (superChatProductId != null) {
                    params.put("supercharge", true)
                    params.put("supercharge_sku", superChatProductId)
                } else {
                    params.put("supercharge", false)
                }
                AnalyticsManager.sendAnalyticsEvent("see_subscriptions_tapped", params)
            } catch (ex: Exception) {
                // failures while opening the subscription list are ignored
            }
        }
    }

    private fun initLogoutButton() {
        binding.logoutButton.setSafeOnClickListener {
            val params = JSONObject()
            params.put("is_vip", VirtualGoodsHelper.isVip())
            AnalyticsManager.sendAnalyticsEvent("user_signed_out", params)
            // false marks a plain sign-out, so logoutUser also calls registerFcmToken.
            logoutUser(false)
        }
    }

    private fun initVersionName() {
        // The resource string serves as a String.format pattern with two fixed arguments, so it
        // needs placeholders for both, in this order.
        binding.versionLabel.text = getString(R.string.settings__app_version).format("63", 1098)
    }

    /**
     * Only deleteUser drives this spinner.
     */
    private fun updateLoadingVisibility(visible: Boolean) {
        binding.loading.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun navigateToAppWebView(url: String) {
        WebViewActivity.navigate(context, url)
    }

    private fun showSensitiveContentDialogFragment() {
        SensitiveContentDialogFragment.show(activity)
    }

    private fun showDeleteAccountDialog() {
        // Returns without a dialog when the fragment is detached; a positive click routes to
        // deleteUser.
        val ctx = context ?: return
        ctx.showAppStyleDialog(
            titleResId = R.string.delete_account__alert__title,
            messageResId = R.string.delete_account__alert__message,
            positiveLabelResId = R.string.delete_account__alert__positive_button,
            onPositiveClicked = this::deleteUser,
            negativeLabelResId = R.string.delete_account__alert__negative_button,
            onNegativeClicked = null,
        )
    }

    private fun deleteUser() {
        // The context is captured once so a later failure can still show the API error.
        val ctx = context ?: return
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no result
        // reaches a dead binding.
        webAppRepo.deleteAccount().observe(
            viewLifecycleOwner,
            {
                when (it) {
                    is IoStatus.Fail -> {
                        updateLoadingVisibility(false)
                        ctx.showApiError()
                    }
                    is IoStatus.Loading -> {
                        // A Loading status with loading false leaves the spinner unchanged.
                        if (it.loading) {
                            updateLoadingVisibility(true)
                        }
                    }
                    is IoStatus.Success -> {
                        // Logout runs before the account_deleted event, and isDeleteAccount = true
                        // skips the FCM token call.
                        logoutUser(isDeleteAccount = true)

                        val params = JSONObject()
                        params.put("is_vip", VirtualGoodsHelper.isVip())
                        AnalyticsManager.sendAnalyticsEvent("account_deleted", params)
                    }
                }
            })
    }

    private fun logoutUser(isDeleteAccount: Boolean) {
        // Launched in the view's lifecycle scope, so the work is cancelled if the view is
        // destroyed before it finishes.
        viewLifecycleOwner.lifecycleScope.launch {
            // With no activity, nothing is cleared and nothing navigates.
            val activity = activity ?: return@launch

            if (!isDeleteAccount) {
                // Only a plain logout calls registerFcmToken(true); account deletion skips it.
                bwfNewRepo.registerFcmToken(true)
            }

            // clear cache data
            smViewModel.clearCacheData()
            // Both view models are cleared before AppLoginHelper.logout and the redirect, so
            // LaunchActivity starts without leftover screen data.
            mainViewModel.clearCacheData()

            // clear app data
            appLoginHelper.logout(isDeleteAccount)

            // redirect to launch activity
            LaunchActivity.navigate(activity)
        }
    }

}
