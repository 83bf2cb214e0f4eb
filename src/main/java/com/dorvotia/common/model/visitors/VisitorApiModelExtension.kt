/*
 * Null-safe readers on VisitorsRs: a missing count reads as zero and a missing list as empty.
 */
package com.dorvotia.common.model.visitors

fun VisitorsRs.getVisitorCount() = totalCount ?: 0

fun VisitorsRs.getVisitors() = visitorList ?: emptyList()
