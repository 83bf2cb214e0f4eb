package com.dorvotia.common.feature_match

import com.dorvotia.common.fragment.SafeTransactionDialogFragment

/** The match dialog's base: SafeTransactionDialogFragment. */
typealias GalleryAwareDialogFragment = SafeTransactionDialogFragment
