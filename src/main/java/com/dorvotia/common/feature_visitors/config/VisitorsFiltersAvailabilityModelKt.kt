/*
 * Null-safe helpers that turn each availability flag into a plain Boolean. Each returns true only
 * when the model exists and its flag is exactly true, so a null model, a null flag or false all
 * give false.
 */
package com.dorvotia.common.feature_visitors.config

fun VisitorsFiltersAvailabilityModel?.enableIntentions(): Boolean {
    return this?.intentions == true
}

fun VisitorsFiltersAvailabilityModel?.enableAge(): Boolean {
    return this?.age == true
}

fun VisitorsFiltersAvailabilityModel?.enableDistance(): Boolean {
    return this?.distance == true
}

fun VisitorsFiltersAvailabilityModel?.enableGroupPlay(): Boolean {
    return this?.groupPlay == true
}

fun VisitorsFiltersAvailabilityModel?.enableGroupPlayPartner(): Boolean {
    // Reads groupPlayPartner, which Gson fills from the has_partner key.
    return this?.groupPlayPartner == true
}

fun VisitorsFiltersAvailabilityModel?.enableActivityStatus(): Boolean {
    return this?.activityStatus == true
}

fun VisitorsFiltersAvailabilityModel?.enableGender(): Boolean {
    return this?.gender == true
}
