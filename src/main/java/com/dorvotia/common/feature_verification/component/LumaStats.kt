/*
 * Immutable value holder grouping luma mean and percentile readings with threshold values and a
 * pass flag; every field defaults to zero or false.
 */
package com.dorvotia.common.feature_verification.component

data class LumaStats(
    val mean: Int = 0,
    val p05: Int = 0,
    val p50: Int = 0,
    val p95: Int = 0,
    val lumaDrThreshold: Float = 0f,
    val lumaP95Threshold: Float = 0f,
    val lumaP95P50RatioThreshold: Float = 0f,
    val passFormula: Boolean = false
)
