package com.dorvotia.common.feature_snap_match.accept_inbound_request

import com.dorvotia.common.fragment.SafeTransactionDialogFragment

/** The accept-request dialog's base: SafeTransactionDialogFragment. */
typealias BaseDialog = SafeTransactionDialogFragment
