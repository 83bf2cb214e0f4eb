/*
 * Pairs a column count with a ConstraintLayout dimension ratio string and a matching vertical
 * scale factor.
 */
package com.dorvotia.common.feature_fresh_faces.adapter

enum class FreshFacesColumnRatio(val value: Triple<Int, String, Float>) {

    COLUMN_3(Triple(3, "H,1:1.38", 1.38f)),
    COLUMN_2(Triple(2, "H,1:1.3", 1.3f)),
}
