/*
 * Publishes whether a default network is present as a LiveData<Boolean>. listenNetworkStatsChange
 * registers a ConnectivityManager callback that posts true when a default network becomes
 * available and false when it is lost or unavailable. Observers see no value until that
 * registration runs and a callback fires.
 */
package com.dorvotia.common.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

object ConnectionHelper {
    private val connected = MutableLiveData<Boolean>()

    fun listenConnectionStatus(): LiveData<Boolean> = connected

    /**
     * Each call registers another callback on the same LiveData.
     */
    fun listenNetworkStatsChange(context: Context) {
        (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).apply {
            registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    connected.postValue(true)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    connected.postValue(false)
                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    connected.postValue(false)
                }
            })
        }
    }
}
