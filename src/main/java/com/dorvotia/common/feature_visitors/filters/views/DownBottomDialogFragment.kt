package com.dorvotia.common.feature_visitors.filters.views

import com.dorvotia.common.fragment.SafeTransactionBottomSheetDialogFragment

/** The visitors filter sheets' base, as its siblings have it: SafeTransactionBottomSheetDialogFragment. */
typealias DownBottomDialogFragment = SafeTransactionBottomSheetDialogFragment
