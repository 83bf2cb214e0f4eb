package com.dorvotia.common.feature_visitors

enum class VisitorsView(val value: String) {
    GRID("grid"),
    PROFILE("profile"),
    ;
}
