package com.dorvotia.common.feature_snap_match.send_outbound_request

import androidx.annotation.StyleRes
import com.dorvotia.common.fragment.SafeTransactionDialogFragment

/** The send-request dialog's base: SafeTransactionDialogFragment with its style named styleRes. */
abstract class BaseDialogFragment(@StyleRes styleRes: Int) : SafeTransactionDialogFragment(styleRes)
