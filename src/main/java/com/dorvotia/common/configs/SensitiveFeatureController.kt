/*
 * Decides whether each gated feature is available by pairing a FlagrConfig switch with a review
 * check. The check is true when the stored Facebook id matches the review constant or the review
 * mode flag is on. Most methods return false while the check holds; enablePicksApiReviewMode and
 * useReviewModePaywall return true exactly then. Nothing is cached, so every call rereads
 * AccountManager and FlagrConfig.
 */
package com.dorvotia.common.configs

import com.dorvotia.common.data_source_account.AccountManager

/**
 * Controls features that are hidden when the review account is logged in or when review mode is
 * enabled.
 */
object SensitiveFeatureController {
    // Facebook id of the account used for app review.
    private const val REVIEW_ACCOUNT_FB_ID = "100000013478911222"

    fun isTestAccount(): Boolean {
        // A missing id becomes empty and so never matches the constant.
        val fbId = AccountManager.fbId.orEmpty()
        return fbId == REVIEW_ACCOUNT_FB_ID
    }

    private fun isInReviewMode(): Boolean {
        return FlagrConfig.enableReviewMode()
    }

    /**
     * Either condition alone is enough to switch features into review behaviour.
     */
    private fun shouldEnableReviewModeOnFeature(): Boolean {
        return isTestAccount() || isInReviewMode()
    }

    fun canAddGroupPlayInAccountCreation(): Boolean {
        return !shouldEnableReviewModeOnFeature()
    }

    fun canEditGroupPlayInPreferences(): Boolean {
        return !shouldEnableReviewModeOnFeature()
    }

    fun canSeeGroupPlayOnProfileView(): Boolean {
        return !shouldEnableReviewModeOnFeature()
    }

    fun canAddHighlightInProfileCreation(): Boolean {
        // This needs both the highlights flag and no active review, so review mode overrides an
        // enabled flag.
        return FlagrConfig.enableHighlights() && !shouldEnableReviewModeOnFeature()
    }

    fun canEditHighlightInEditProfile(): Boolean {
        return FlagrConfig.enableHighlights() && !shouldEnableReviewModeOnFeature()
    }

    fun canSeeHighlightOnProfileView(): Boolean {
        return FlagrConfig.enableHighlights() && !shouldEnableReviewModeOnFeature()
    }

    fun canAddDtxInProfileCreation(accountGender: String?): Boolean {
        // Only this check forwards an argument, the account gender, which may be null.
        return FlagrConfig.canAddDtx(accountGender) && !shouldEnableReviewModeOnFeature()
    }

    fun canEditDtxInEditProfile(): Boolean {
        return FlagrConfig.canEditDtx() && !shouldEnableReviewModeOnFeature()
    }

    fun canSeeDtxOnProfileView(): Boolean {
        return FlagrConfig.canSeeDtx() && !shouldEnableReviewModeOnFeature()
    }

    fun enableHotPicksTab(): Boolean {
        return FlagrConfig.enableHotPicksTab() && !shouldEnableReviewModeOnFeature()
    }

    fun enableFreshFaces(): Boolean {
        return FlagrConfig.enableFreshFaces() && !shouldEnableReviewModeOnFeature()
    }

    fun enablePicksApiReviewMode(): Boolean {
        // This has the opposite polarity to the can* checks: it is true while review is active.
        return shouldEnableReviewModeOnFeature()
    }

    fun enableIceBreakerGames(): Boolean {
        return !shouldEnableReviewModeOnFeature()
    }

    fun useReviewModePaywall(): Boolean {
        return shouldEnableReviewModeOnFeature()
    }

    private const val LISA_INTERNAL_ID = "14021502"
    private const val LISA_FB_ID = "100000013478911228"

    fun isLisa(id: String?): Boolean {
        // A match on either constant counts, with case ignored; a null id matches neither.
        return id.equals(LISA_INTERNAL_ID, ignoreCase = true) ||
                id.equals(LISA_FB_ID, ignoreCase = true)
    }

    fun getLisaSensitivePhotoPositionList(): List<Int> {
        // The positions are fixed and do not depend on any id or config.
        return listOf(0, 2, 3)
    }
}
