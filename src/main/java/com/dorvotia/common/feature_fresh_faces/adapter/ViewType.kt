package com.dorvotia.common.feature_fresh_faces.adapter

/**
 * The value is the RecyclerView view type of the row.
 */
enum class ViewType(val value: Int) {
    PLACEHOLDER(0),
    ITEM(1),
}
