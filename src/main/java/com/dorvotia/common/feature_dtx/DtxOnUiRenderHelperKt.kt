/*
 * Reads checked state across inflated tag views; results drive button text, counters and selection
 * limits.
 */
@file:JvmName("DtxOnUiRenderHelperKt")

package com.dorvotia.common.feature_dtx

import com.dorvotia.common.databinding.SubViewDtxBinding

fun List<SubViewDtxBinding>.anyChecked(): Boolean {
    return any { it.dtx.isChecked }
}

fun List<SubViewDtxBinding>.getCheckedCount(): Int {
    return count { it.dtx.isChecked }
}
