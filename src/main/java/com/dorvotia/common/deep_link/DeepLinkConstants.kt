/*
 * Shared string keys for the deep link target and payload, plus the target names that helpers such
 * as isChatThreadRelatedPn compare against.
 */
package com.dorvotia.common.deep_link

object DeepLinkConstants {
	const val DEEP_LINK_TARGET = "deep_link_target"
	const val DEEP_LINK_PAYLOAD = "deep_link_payload"
	const val DEEP_LINK_KEY_PAYLOAD_ORIGIN = "origin_payload"
	const val DEEP_LINK_TARGET_PAYWALL = "paywall"
	const val DEEP_LINK_TARGET_VISITORS = "visitors"
	const val DEEP_LINK_TARGET_MATCH = "match"
	const val DEEP_LINK_TARGET_DATING_MESSAGE = "dating_message"
	const val DEEP_LINK_TARGET_ZENDESK_SUPPORT_TICKET = "zendesk_support_ticket"
	const val DEEP_LINK_TARGET_PHOTOS = "photos"
	const val DEEP_LINK_TARGET_FRESH_PICKS = "fresh_picks"
	const val PN_NAME = "pn_name"
}
