package com.dorvotia.common.activities

import android.content.Context
import com.dorvotia.common.preferences.PreferencesDiModule
import kotlinx.coroutines.flow.Flow

/**
 * The chat events of the signed-in user: each collect opens its own STOMP connection.
 */
val Context.stompFlow: Flow<ChatlyStomp.Event>
    get() = ChatlyStomp(PreferencesDiModule.provideAppPref(applicationContext).jwt).events
