package com.dorvotia.common.feature_settings

/** The older settings sheet's base: the same dialog as SettingsFragment's. */
typealias BaseBottomSheetDialogFragment = HalfScreenDialogFragment
