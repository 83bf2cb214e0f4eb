package com.dorvotia.common.feature_profile_details

import com.dorvotia.common.feature_settings.HalfScreenDialogFragment

/** The profile details modal's base: a dialog that is full screen or sits at the bottom. */
typealias BaseModalDialogFragment = HalfScreenDialogFragment
