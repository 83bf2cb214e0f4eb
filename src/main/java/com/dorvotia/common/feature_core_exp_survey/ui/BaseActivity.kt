package com.dorvotia.common.feature_core_exp_survey.ui

import androidx.appcompat.app.AppCompatActivity

typealias BaseActivity = AppCompatActivity
