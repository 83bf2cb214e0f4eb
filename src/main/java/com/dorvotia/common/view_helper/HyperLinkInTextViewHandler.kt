/*
 * LinkMovementMethod base that passes the URL of a tapped link to a subclass hook. The parent's
 * normal link handling then still runs.
 */
package com.dorvotia.common.view_helper

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

abstract class HyperLinkInTextViewHandler : LinkMovementMethod() {
    abstract fun onLinkClick(url: String)

    override fun onTouchEvent(
        widget: TextView,
        buffer: Spannable,
        event: MotionEvent
    ): Boolean {
        val action = event.action
        if (action == MotionEvent.ACTION_UP) {
            var x = event.x
            var y = event.y
            // Moves the touch point into layout coordinates by removing padding and adding scroll,
            // so the line and offset lookups land on the tapped character.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y.toInt())
            val off = layout.getOffsetForHorizontal(line, x)
            val link = buffer.getSpans(off, off, URLSpan::class.java)
            if (link.isNotEmpty()) {
                // Only the first URLSpan at that offset is reported, and only on ACTION_UP.
                onLinkClick(link[0].url)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
