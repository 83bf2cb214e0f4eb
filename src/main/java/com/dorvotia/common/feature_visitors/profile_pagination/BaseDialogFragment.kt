package com.dorvotia.common.feature_visitors.profile_pagination

import com.dorvotia.common.fragment.SafeTransactionDialogFragment

/** The pagination dialog's base: SafeTransactionDialogFragment. */
typealias BaseDialogFragment = SafeTransactionDialogFragment
