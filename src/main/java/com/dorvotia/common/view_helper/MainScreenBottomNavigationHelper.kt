/*
 * Decides bottom-tab visibility from SensitiveFeatureController flags and the account. The profile
 * tab hides when both hot-picks and fresh-faces are enabled, or when fresh-faces is enabled and
 * AccountManager reports a female account.
 */
package com.dorvotia.common.view_helper

import com.dorvotia.common.configs.SensitiveFeatureController
import com.dorvotia.common.data_source_account.AccountManager

fun enableHotPicksTab(): Boolean = SensitiveFeatureController.enableHotPicksTab()

fun enableFreshFacesTab(): Boolean = SensitiveFeatureController.enableFreshFaces()

fun enableProfileTab(): Boolean {
    val enableFreshFacesTab = enableFreshFacesTab()
    return if (enableHotPicksTab() && enableFreshFacesTab) {
        false
    } else {
        if (AccountManager.isFemale()) {
            !enableFreshFacesTab
        } else {
            true
        }
    }
}
