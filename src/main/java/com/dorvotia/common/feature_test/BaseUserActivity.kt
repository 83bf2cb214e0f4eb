package com.dorvotia.common.feature_test

import androidx.appcompat.app.AppCompatActivity

typealias BaseUserActivity = AppCompatActivity
