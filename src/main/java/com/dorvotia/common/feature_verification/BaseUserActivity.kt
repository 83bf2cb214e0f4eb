package com.dorvotia.common.feature_verification

import androidx.appcompat.app.AppCompatActivity

typealias BaseUserActivity = AppCompatActivity
