/*
 * Declares a marker annotation that is kept only in source and dropped from compiled classes.
 */
package com.dorvotia.common.model

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class SnapMatchGameType
