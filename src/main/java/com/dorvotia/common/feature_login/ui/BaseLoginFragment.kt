package com.dorvotia.common.feature_login.ui

/** The login screens' base: LoginParentFragment under the name InstantLoginFragment uses. */
typealias BaseLoginFragment = LoginParentFragment
