/*
 * Builds android.resource URIs for a resource id. The authority is the resource's package name,
 * and the path is its type name followed by its entry name. The path variant is that URI as a
 * string.
 */
package com.dorvotia.common.view_helper

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import androidx.annotation.AnyRes

fun Context.getResPath(@AnyRes resId: Int) = getResUri(resId).toString()

fun Context.getResUri(@AnyRes resId: Int) = Uri.Builder()
    .scheme(ContentResolver.SCHEME_ANDROID_RESOURCE)
    .authority(resources.getResourcePackageName(resId))
    .appendPath(resources.getResourceTypeName(resId))
    .appendPath(resources.getResourceEntryName(resId))
    .build()
