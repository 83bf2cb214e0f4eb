package com.dorvotia.common.feature_phone_number_verification.ui.country_selection

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment

/** The country selection sheet's base: SafeTransactionBottomSheetDialogFragment. */
typealias BaseSteamBottomSheetDialogFragment = SafeTransactionBottomSheetDialogFragment
