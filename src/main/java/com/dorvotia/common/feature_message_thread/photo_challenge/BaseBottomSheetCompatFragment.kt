package com.dorvotia.common.feature_message_thread.photo_challenge

import com.dorvotia.common.fragment.EdgeToEdgeBottomSheetDialogFragment

/** The photo challenge sheet's base: the edge-to-edge bottom sheet, opened expanded. */
typealias BaseBottomSheetCompatFragment = EdgeToEdgeBottomSheetDialogFragment
