/*
 * Shows the settings sheet as a bottom half-screen dialog. onViewCreated reads account status
 * (membership, flirt count, photo verification) once from static helpers, then wires each row to a
 * web page, a support flow, a share chooser or an analytics event. Account deletion goes through a
 * confirmation dialog and, when the flag allows, a survey web view whose OK result triggers
 * deleteAccount. deleteAccount watches the repository status and logs out on success. Logout calls
 * appLoginHelper and then opens LaunchActivity. The binding must be inflated in onCreateView
 * before any init method or click handler uses it.
 */
package com.dorvotia.common.feature_settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.dorvotia.common.R
import com.dorvotia.common.activities.AppWebViewActivity
import com.dorvotia.common.activities.MainViewModel
import com.dorvotia.common.analytics.AnalyticsManager
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.BwfNewRepository
import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.configs.FlagrConfig
import com.dorvotia.common.data_source_account.AccountManager
import com.dorvotia.common.data_source_account.getAccountCreatedTimestamp
import com.dorvotia.common.data_source_account.getDeviceLocation
import com.dorvotia.common.data_source_account.getGender
import com.dorvotia.common.data_source_account.getGenderPreference
import com.dorvotia.common.databinding.FragmentSettingsBinding
import com.dorvotia.common.dialogs.showAppStyleDialog
import com.dorvotia.common.feature_flirt.ui.generateFlirtsRefreshExplanationForVip
import com.dorvotia.common.feature_launch.LaunchActivity
import com.dorvotia.common.feature_rating.showRatingPrompt
import com.dorvotia.common.feature_rating.model.RatingTriggerLocation
import com.dorvotia.common.feature_sensitive_content.SensitiveContentDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.iab.data_source.SubscribedProductDataSource
import com.dorvotia.common.managers.AppLoginHelper
import com.dorvotia.common.managers.VirtualGoodsHelper
import com.dorvotia.common.play_store.GooglePlayStoreUtil
import com.dorvotia.common.screens.Screen
import com.dorvotia.common.third_party_service.ZendeskHelper
import com.dorvotia.common.utils.launchWithResult
import com.dorvotia.common.utils.listenWindowInsetsApplied
import com.dorvotia.common.utils.updateSpacingAfterWindowInsetsApplied
import com.dorvotia.common.utils.getQuantityStringWithDefaultFallback
import com.dorvotia.common.utils.createSubscriptionListIntent
import com.dorvotia.common.view_extensions.setSafeOnClickListener
import com.dorvotia.common.view_helper.toColor
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONObject

@AndroidEntryPoint
class SettingsFragment : HalfScreenDialogFragment(
    animationStyle = R.style.DialogSlideFromBottomAnimation,
    fullScreen = false,
) {
    companion object {
        /**
         * Creates a fresh instance and hands it to the project's show extension, so callers need
         * only an Activity.
         */
        fun show(activity: Activity) {
            SettingsFragment().show(activity)
        }
    }

    /**
     * Assigned in onCreateView; every init method and click handler reads it, so touching it
     * before the view is inflated throws.
     */
    private lateinit var binding: FragmentSettingsBinding
    @Inject lateinit var appLoginHelper: AppLoginHelper
    @Inject lateinit var bwfNewRepo: BwfNewRepository
    @Inject lateinit var webAppRepo: WebAppRepository
    /**
     * Scoped to the host activity, so rating prompt data, Zendesk intents and the flirt refresh
     * are shared with other screens of that activity.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Read once when the fragment is constructed. It decides both whether reskin() applies the
     * dark fallback colours and which style the delete dialog uses.
     */
    private val reskin = FlagrConfig.shouldReskin(Screen.ACCOUNT_PROFILE)

    /**
     * Runs whatever result code the Zendesk screen returns, including a cancel, so
     * registerZendeskSupportTicketPn is called after every return from the support or restore
     * flows.
     */
    private val zendeskResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        mainViewModel.registerZendeskSupportTicketPn()
    }
    /**
     * Only a RESULT_OK from the survey web view leads to deletion. Backing out of the survey
     * leaves the account untouched.
     */
    private val accountDeletionSurveyResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        deleteAccount()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header takes the top inset and the scroll view the bottom inset, so content clears
        // both the status bar and the navigation bar.
        view.listenWindowInsetsApplied { insets ->
            binding.header.updateSpacingAfterWindowInsetsApplied(insets, updateTopPadding = true)
            binding.scrollView.updateSpacingAfterWindowInsetsApplied(insets, updateBottomPadding = true)
        }
        // Runs before the other init methods so the background and logout colours are set before
        // any content is filled in.
        reskin()
        initCloseButton()
        initMembership()
        initRemainingFlirts(view.context)
        initPhotoVerifiedStatus()
        initFlirtsHint(view.context)
        initRatingButton()
        initSensitiveContentButton()
        initSpreadTheLoveButton()
        initRestorePurchaseButton()
        initSupportButton()
        initToSButton()
        initPrivatePolicyButton()
        initDeleteAccountButton()
        initManageDataButton()
        initManageSubscriptionsButton()
        initLogoutButton()
        initVersionName()
        // The flirt count shown above was read synchronously from VirtualGoodsHelper. Nothing in
        // this fragment observes this refresh to update that label.
        mainViewModel.asyncAccountRemainingFlirtsIfNeeded()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the settings view is a rating trigger point. The activity may already be gone
        // here, in which case no prompt is shown.
        activity?.showRatingPrompt(mainViewModel.ratingPromptDataSource, RatingTriggerLocation.LEAVE_SETTINGS)
    }

    private fun initCloseButton() {
        binding.closeButton.setSafeOnClickListener { dismiss() }
    }

    private fun initMembership() {
        // The label is picked from the VIP state at view creation and does not change while the
        // sheet stays open.
        binding.statusLayout.membershipStaus.text = getString(if (VirtualGoodsHelper.isVip()) R.string.settings__user_info_section__premium else R.string.settings__user_info_section__free)
    }

    private fun initRemainingFlirts(context: Context) {
        val remainingFlirts = VirtualGoodsHelper.getRemainingFlirts()
        // The plural form follows the count: for example, 1 selects the singular unit and 0 or 5
        // select the plural.
        binding.statusLayout.flirtCaption.text = context.getQuantityStringWithDefaultFallback(R.plurals.flirts__unit, remainingFlirts)
        binding.statusLayout.remainingFlirt.text = remainingFlirts.toString()
    }

    private fun initPhotoVerifiedStatus() {
        val isVerified = AccountManager.verified()
        // The divider and the card are shown or hidden together so an unverified account leaves no
        // stray separator.
        binding.statusLayout.photoVerifiedDivider.isVisible = isVerified
        binding.statusLayout.photoVerifiedCard.isVisible = isVerified
    }

    private fun initFlirtsHint(context: Context) {
        val hint = buildString {
            append("${context.generateFlirtsRefreshExplanationForVip()} with VIP.")
            append("\nPurchased Flirts never expire.")
        }
        binding.statusLayout.flirtsHint.apply {
            // The text is built for everyone, but only VIP users see it.
            isVisible = VirtualGoodsHelper.isVip()
            text = hint
        }
    }

    private fun initRatingButton() {
        binding.generalLayout.ratingButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("settings_navigate_feedback")
            GooglePlayStoreUtil.navigateToGooglePlayAppPage(activity)
        }
    }

    private fun initSensitiveContentButton() {
        binding.generalLayout.sensitiveContentButton.setSafeOnClickListener {
            SensitiveContentDialogFragment.show(requireActivity())
        }
    }

    private fun initSpreadTheLoveButton() {
        binding.generalLayout.spreadTheLoveButton.setSafeOnClickListener {
            // Wraps a plain-text ACTION_SEND in a chooser so the user picks the target app each
            // time.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, getString(R.string.settings__general_section__share_content))
            }, getString(R.string.settings__general_section__share_title)))
        }
    }

    private fun initRestorePurchaseButton() {
        binding.supportLayout.restorePurchaseButton.setSafeOnClickListener {
            // Runs in the view lifecycle scope, so the launch is cancelled if the view is
            // destroyed before the intent is ready.
            viewLifecycleOwner.lifecycleScope.launch {
                // The RESTORE_PURCHASE tag is the only difference from the general support button
                // below, which passes no tag.
                zendeskResult.launchWithResult(mainViewModel.getZendeskIssueListIntent(it.context, ZendeskHelper.ZendeskTag.RESTORE_PURCHASE))
            }
        }
    }

    private fun initSupportButton() {
        binding.supportLayout.supportButton.setSafeOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                zendeskResult.launchWithResult(mainViewModel.getZendeskIssueListIntent(it.context))
            }
        }
    }

    private fun initToSButton() {
        binding.supportLayout.tosButton.setSafeOnClickListener {
            navigateToAppWebView(title = it.context.getString(R.string.settings__support_section__terms_of_use), url = getString(R.string.url_terms))
        }
    }

    private fun initPrivatePolicyButton() {
        binding.supportLayout.privatePolicyButton.setSafeOnClickListener {
            navigateToAppWebView(title = it.context.getString(R.string.settings__support_section__privacy_policy), url = getString(R.string.url_privacy_policy))
        }
    }

    private fun initDeleteAccountButton() {
        binding.supportLayout.deleteAccountButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("user_selected_delete_account")
            // Analytics is logged on the tap, before the user confirms, so the event also counts
            // users who cancel the dialog.
            showDeleteAlert()
        }
    }

    private fun initManageDataButton() {
        binding.supportLayout.manageDataButton.setSafeOnClickListener {
            AnalyticsManager.sendAnalyticsEvent("settings_navigate_manage_data")
            navigateToAppWebView(title = it.context.getString(R.string.settings__support_section__manage_my_data), url = getString(R.string.url_manage_my_data))
        }
    }

    private fun initManageSubscriptionsButton() {
        binding.subscriptionsLayout.manageSubscriptionButton.setSafeOnClickListener {
            // If starting the subscription screen throws, the catch below swallows it and no
            // analytics event is sent.
            try {
                val context = it.context
                context.startActivity(createSubscriptionListIntent(context))

                val analyticsParams = JSONObject()
                var hasProduct = false
                // Fills in is_vip/vip_sku and supercharge/supercharge_sku independently. For
                // example, a VIP SKU with no supercharge SKU gives is_vip=true, vip_sku=<sku>,
                // supercharge=false.
                SubscribedProductDataSource.getSubscribedVipProductId()?.let {
                    analyticsParams.put("is_vip", true)
                    analyticsParams.put("vip_sku", it)
                    hasProduct = true
                }
                if (!hasProduct) analyticsParams.put("is_vip", false)
                // Reset so the supercharge check does not inherit the VIP result.
                hasProduct = false
                SubscribedProductDataSource.getSubscribedSuperchargeProductId()?.let {
                    analyticsParams.put("supercharge", true)
                    analyticsParams.put("supercharge_sku", it)
                    hasProduct = true
                }
                if (!hasProduct) analyticsParams.put("supercharge", false)
                AnalyticsManager.sendAnalyticsEvent("see_subscriptions_tapped", analyticsParams)
            } catch (_: Exception) {}
        }
    }

    private fun initLogoutButton() {
        binding.logoutButton.setSafeOnClickListener {
            val analyticsParams = JSONObject()
            // The VIP state is captured before logout clears the account.
            analyticsParams.put("is_vip", VirtualGoodsHelper.isVip())
            AnalyticsManager.sendAnalyticsEvent("user_signed_out", analyticsParams)
            // A user-initiated logout does not wait for a successful server response, unlike the
            // logout after account deletion.
            logout(isSuccessResponseRequired = false)
        }
    }

    private fun initVersionName() {
        // Fills the version format string with a fixed string and a fixed integer rather than
        // values read at runtime.
        binding.versionLabel.text = String.format(getString(R.string.settings__app_version), "75", 1242)
    }

    private fun updateLoadingVisibility(isVisible: Boolean) {
        // Only deleteAccount toggles this overlay.
        binding.loading.isVisible = isVisible
    }

    private fun navigateToAppWebView(title: String, url: String) {
        AppWebViewActivity.navigate(context, title, url)
    }

    private fun navigateToAccountDeletionSurvey() {
        // If there is no context or no signed-in account, nothing happens and the dialog simply
        // closes without deleting anything.
        context?.let { context ->
            AccountManager.account?.let { account ->
                val url = Uri.parse(context.getString(R.string.url_account_deletion_survey)).buildUpon()
                    .appendQueryParameter("fbid", AccountManager.fbId)
                    .appendQueryParameter("account_created_at", account.getAccountCreatedTimestamp())
                    .appendQueryParameter("gender", account.getGender())
                    .appendQueryParameter("search_gender", account.getGenderPreference())
                    .appendQueryParameter("is_vip", VirtualGoodsHelper.isVip().toString())
                    .appendQueryParameter("location", account.getDeviceLocation()?.locationName)
                    .build().toString()

                // The survey opens in the in-app web view for a result.
                // accountDeletionSurveyResult performs the deletion only on RESULT_OK.
                AppWebViewActivity.createIntent(context, "Delete Account", url).run {
                    accountDeletionSurveyResult.launchWithResult(this)
                }
            }
        }
    }

    private fun showDeleteAlert() {
        // Does nothing if the fragment is detached. The positive button either opens the survey or
        // deletes right away, depending on the remote flag.
        context?.showAppStyleDialog(
            titleStringRes = R.string.delete_account__alert__title,
            messageStringRes = R.string.delete_account__alert__message,
            positiveButtonStringRes = R.string.delete_account__alert__positive_button,
            negativeButtonStringRes = R.string.delete_account__alert__negative_button,
            positiveButtonListener = {
                if (FlagrConfig.enableAccountDeletionSurvey()) navigateToAccountDeletionSurvey() else deleteAccount()
            },
            newBrandingStyle = reskin,
        )
    }

    private fun deleteAccount() {
        val context = context ?: return
        // Observed with the view lifecycle, so status updates stop once the view is destroyed.
        webAppRepo.deleteAccount().observe(viewLifecycleOwner) {
            // Loading only shows the overlay and never hides it. Only Fail hides it, and on
            // Success the app navigates away through logout instead.
            when (it) {
                is IoStatus.Fail -> {
                    updateLoadingVisibility(false)
                    // The overlay is hidden first so the error is not covered by the spinner.
                    context.showApiError()
                }
                is IoStatus.Loading -> if (it.loading) updateLoadingVisibility(true)
                is IoStatus.Success -> {
                    // Deletion already succeeded on the server, so logout asks for a successful
                    // response. The analytics call below reads the VIP state after this launch is
                    // started.
                    logout(isSuccessResponseRequired = true)
                    val analyticsParams = JSONObject()
                    analyticsParams.put("is_vip", VirtualGoodsHelper.isVip())
                    AnalyticsManager.sendAnalyticsEvent("account_deleted", analyticsParams)
                }
            }
        }
    }

    private fun logout(isSuccessResponseRequired: Boolean) {
        // Uses the view lifecycle scope, so a view destroyed before this runs cancels the whole
        // logout and navigation.
        viewLifecycleOwner.lifecycleScope.launch {
            activity?.let {
                // registerFcmToken(true) is called only on a user-initiated logout, before
                // appLoginHelper.logout.
                if (!isSuccessResponseRequired) {
                    bwfNewRepo.registerFcmToken(true)
                }
                appLoginHelper.logout(isSuccessResponseRequired)
                // Runs after appLoginHelper.logout and opens the launch screen from the activity
                // captured above.
                LaunchActivity.navigate(it)
            }
        }
    }

    private fun reskin() {
        // The dark colours below are applied only when the reskin flag is off. With the flag on,
        // the layout's own styling is kept.
        if (reskin) return

        context?.let {
            binding.root.setBackgroundColor(Color.BLACK)
            binding.logoutButton.setTextColor(it.toColor(R.color.grey_5))
            binding.logoutButton.backgroundTintList = ContextCompat.getColorStateList(it, R.color.darkest_gray)
            binding.loading.setBackground(R.color.black_50_opac)
        }
    }
}
