/*
 * Suspends the caller until one device location outcome is known, and returns either a Location
 * with a resolved place name or a failure reason, with exactly one of the pair non-null. It first
 * checks the system location switch, then asks the fused provider for one high-accuracy fix and
 * turns the coordinates into a name in a child coroutine. Whichever provider listener fires
 * resumes the continuation. A separate timer cancels the provider's token after timeOut
 * milliseconds, and that cancellation comes back as TIMEOUT. Benchmark timestamps, chosen by
 * fromLaunch, mark the start and end of the request and of the name conversion.
 */
package com.dorvotia.common.feature_location_permission.util

import android.content.Context
import android.location.LocationManager
import androidx.appcompat.app.AppCompatActivity
import com.dorvotia.common.log.LogUtil
import com.dorvotia.common.model.Location
import com.dorvotia.common.utils.AppOpenBenchmark
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Example
 * lifecycleScope.launch {
 *     val (location, errorReason) = requestCurrentLocation(fromLaunch = true, timeOut = 5000)
 *     if (errorReason != null) {
 *         Timber.d("Error: ${errorReason.name}")
 *     } else {
 *         Timber.d(location.toString())
 *     }
 * }
 */
suspend fun AppCompatActivity.requestCurrentLocation(fromLaunch: Boolean, timeOut: Long = 5000L): Pair<Location?, RequestLocationFailedReason?> = coroutineScope {
    // Wrapping this in coroutineScope gives the launch inside the success listener a scope bound
    // to this call, so the name conversion runs as a child of the request.
    suspendCancellableCoroutine { continuation ->
        val cancellationTokenSource = CancellationTokenSource()

        LogUtil.d("LocationLogTag", "----------- Start current location request")
        AppOpenBenchmark.setItemTime(if (fromLaunch) AppOpenBenchmark.BenchmarkItemKey.REQUEST_DEVICE_LOCATION_FROM_LAUNCH_START else AppOpenBenchmark.BenchmarkItemKey.REQUEST_DEVICE_LOCATION_AFTER_LOGIN_START)

        val locationManager = this@requestCurrentLocation.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // When location is switched off, the provider is never asked and no timer starts. The END
        // timestamp is recorded here because the provider's complete listener will not run.
        if (!locationManager.isLocationEnabled) {
            AppOpenBenchmark.setItemTime(if (fromLaunch) AppOpenBenchmark.BenchmarkItemKey.REQUEST_DEVICE_LOCATION_FROM_LAUNCH_END else AppOpenBenchmark.BenchmarkItemKey.REQUEST_DEVICE_LOCATION_AFTER_LOGIN_END)
            continuation.resume(Pair(null, RequestLocationFailedReason.LOCATION_NOT_ENABLED))
        } else {
            LocationServices.getFusedLocationProviderClient(this@requestCurrentLocation)
                .getCurrentLocation(LocationRequest.PRIORITY_HIGH_ACCURACY, cancellationTokenSource.token)
                .addOnSuccessListener { geo ->
                    LogUtil.d("LocationLogTag", "Got current location")
                    // The task can succeed with a null location. That case is reported as
                    // REQUEST_LOCATION_SUCCEED_WITH_NULL, not as a failure.
                    geo?.let {
                        launch {
                            LogUtil.d("LocationLogTag", "Convert GEO to location name")

                            AppOpenBenchmark.setItemTime(if (fromLaunch) AppOpenBenchmark.BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_FROM_LAUNCH_START else AppOpenBenchmark.BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_AFTER_LOGIN_START)
                            // The continuation is resumed only after this conversion returns, so
                            // the caller's wait covers both the fix and the naming.
                            val locationName = geo.convertGeoToLocationName(this@requestCurrentLocation)
                            AppOpenBenchmark.setItemTime(if (fromLaunch) AppOpenBenchmark.BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_FROM_LAUNCH_END else AppOpenBenchmark.BenchmarkItemKey.CONVERT_GEO_TO_LOCATION_NAME_AFTER_LOGIN_END)

                            // A null or blank name counts as a failure even though the coordinates
                            // are known. For example, a name of "  " yields
                            // CAN_NOT_CONVERT_GEO_TO_LOCATION_NAME and the latitude and longitude
                            // are dropped.
                            if (!locationName.isNullOrBlank()) {
                                val location = Location(
                                    geo.latitude,
                                    geo.longitude,
                                    locationName
                                )
                                LogUtil.d("LocationLogTag", location.toString())
                                continuation.resume(Pair(location, null))
                            } else {
                                continuation.resume(Pair(null, RequestLocationFailedReason.CAN_NOT_CONVERT_GEO_TO_LOCATION_NAME))
                            }
                        }
                    } ?: run {
                        continuation.resume(Pair(null, RequestLocationFailedReason.REQUEST_LOCATION_SUCCEED_WITH_NULL))
                    }
                }
                .addOnFailureListener { exception ->
                    LogUtil.d("LocationLogTag", "Process failed")
                    LogUtil.d("LocationLogTag", exception.localizedMessage ?: "")
                    // Exception types map to reasons: SecurityException gives
                    // PERMISSION_NOT_GRANTED, ResolvableApiException gives LOCATION_NOT_ENABLED,
                    // and anything else gives REQUEST_LOCATION_FAILED.
                    continuation.resume(
                        Pair(null, when(exception) {
                            is SecurityException -> {
                                // 權限拒絕
                                RequestLocationFailedReason.PERMISSION_NOT_GRANTED
                            }
                            is ResolvableApiException -> {
                                // 定位不開啟
                                RequestLocationFailedReason.LOCATION_NOT_ENABLED
                            }
                            else -> {
                                RequestLocationFailedReason.REQUEST_LOCATION_FAILED
                            }
                        })
                    )
                }
                .addOnCanceledListener {
                    LogUtil.d("LocationLogTag", "Process canceled")
                    // The token is cancelled either by the timer or by invokeOnCancellation. Both
                    // cases reach this listener and are reported as TIMEOUT.
                    continuation.resume(Pair(null, RequestLocationFailedReason.TIMEOUT))
                }
                .addOnCompleteListener {
                    // This runs after success, failure or cancel, so the provider request's END
                    // timestamp is written for every outcome that reaches the provider.
                    AppOpenBenchmark.setItemTime(if (fromLaunch) AppOpenBenchmark.BenchmarkItemKey.REQUEST_DEVICE_LOCATION_FROM_LAUNCH_END else AppOpenBenchmark.BenchmarkItemKey.REQUEST_DEVICE_LOCATION_AFTER_LOGIN_END)
                }

            // 單位 ms
            val timeoutJob = CoroutineScope(Dispatchers.IO).launch {
                // With the default timeOut of 5000, the token is cancelled after 5 seconds only if
                // no listener has resumed the continuation yet. Once it has resumed, isActive is
                // false and the timer does nothing.
                delay(timeOut)
                if (continuation.isActive) {
                    cancellationTokenSource.cancel()
                }
            }

            // Cancelling the caller stops the timer, which runs in its own IO scope rather than
            // the caller's. It also cancels the pending provider request.
            continuation.invokeOnCancellation {
                timeoutJob.cancel()
                cancellationTokenSource.cancel()
            }
        }
    }
}
