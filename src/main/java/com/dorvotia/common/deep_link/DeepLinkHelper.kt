/*
 * Classifies a nullable deep link target string; null matches no target and yields false.
 */
package com.dorvotia.common.deep_link

fun String?.isVisitorsRelatedPn() =
	this == DeepLinkConstants.DEEP_LINK_TARGET_VISITORS

fun String?.isChatThreadRelatedPn() =
	this == DeepLinkConstants.DEEP_LINK_TARGET_DATING_MESSAGE
			|| this == DeepLinkConstants.DEEP_LINK_TARGET_MATCH
