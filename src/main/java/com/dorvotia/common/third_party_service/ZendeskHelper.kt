package com.dorvotia.common.third_party_service

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Stand-in for the helper over the Zendesk support SDK, which can't be had here: the members the
 * app calls, with no support desk behind them. The issue-list intent names no installed screen,
 * so launching it fails quietly the way the callers already allow for.
 */
class ZendeskHelper(private val appContext: Context) {

    enum class ZendeskTag {
        DEFAULT,
        RESTORE_PURCHASE,
        ONBOARDING_UNDERAGE
    }

    fun initial() {
    }

    fun registerSupportTicketPn() {
    }

    fun unregisterSupportTicketPn() {
    }

    fun createIssueListIntent(context: Context, tag: ZendeskTag): Intent {
        return Intent(ACTION_SUPPORT_ISSUE_LIST)
            .setPackage(context.packageName)
            .putExtra(EXTRA_TAG, tag.name)
    }

    fun launchZendeskPage(activity: Activity, tag: ZendeskTag) {
        try {
            activity.startActivity(createIssueListIntent(activity, tag))
        } catch (e: Exception) {
        }
    }

    fun launchTheTicket(activity: Activity, ticketId: String?) {
        try {
            activity.startActivity(
                createIssueListIntent(activity, ZendeskTag.DEFAULT).putExtra(EXTRA_TICKET_ID, ticketId)
            )
        } catch (e: Exception) {
        }
    }

    companion object {
        private const val EXTRA_TICKET_ID = "ticket_id"
        private const val ACTION_SUPPORT_ISSUE_LIST = "com.dorvotia.common.action.SUPPORT_ISSUE_LIST"
        private const val EXTRA_TAG = "tag"
    }
}
