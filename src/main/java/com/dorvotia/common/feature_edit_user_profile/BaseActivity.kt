/*
 * Lets this package use AppCompatActivity under the name BaseActivity.
 */
package com.dorvotia.common.feature_edit_user_profile

import androidx.appcompat.app.AppCompatActivity

typealias BaseActivity = AppCompatActivity
