/*
 * Reified wrappers over the AndroidX compat readers, so callers fetch a typed Parcelable or
 * Serializable from an Intent, Bundle or Parcel without passing a Class. The compat helpers use
 * the type-checked platform call where the device supports it. Each result is nullable and is null
 * when the key is missing.
 */
package com.dorvotia.common.utils

import android.content.Intent
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.IntentCompat
import androidx.core.os.BundleCompat
import androidx.core.os.ParcelCompat
import java.io.Serializable

inline fun <reified T : Parcelable> Intent.getParcelableCompact(key: String) =
    IntentCompat.getParcelableExtra(this, key, T::class.java)

inline fun <reified T : Parcelable> Bundle.getParcelableCompact(key: String) =
    BundleCompat.getParcelable(this, key, T::class.java)

/**
 * T's own class loader is used to unmarshal, so T's class must be loadable by that loader.
 */
inline fun <reified T : Parcelable> Parcel.readParcelableCompact() =
    ParcelCompat.readParcelable(this, T::class.java.classLoader, T::class.java)

inline fun <reified T : Serializable> Intent.getSerializableCompact(key: String) =
    IntentCompat.getSerializableExtra(this, key, T::class.java)

inline fun <reified T : Serializable> Bundle.getSerializableCompact(key: String) =
    BundleCompat.getSerializable(this, key, T::class.java)

inline fun <reified T : Serializable> Parcel.readSerializableCompact() =
    ParcelCompat.readSerializable(this, T::class.java.classLoader, T::class.java)
