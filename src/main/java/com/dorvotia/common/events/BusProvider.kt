package com.dorvotia.common.events

import android.os.Handler
import android.os.Looper
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer

/**
 * The one Otto event bus of the app. Events are posted from repositories, coroutines and the FCM
 * service as well as from the UI, while Otto's bus accepts posts only on the main thread, so a post
 * from another thread is handed to the main looper and delivered there.
 */
object BusProvider {

    private val bus: Bus = MainThreadBus()

    @JvmStatic
    fun get(): Bus = bus

    private class MainThreadBus : Bus(ThreadEnforcer.MAIN) {
        private val mainHandler = Handler(Looper.getMainLooper())

        override fun post(event: Any) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                super.post(event)
            } else {
                mainHandler.post { super.post(event) }
            }
        }
    }
}
