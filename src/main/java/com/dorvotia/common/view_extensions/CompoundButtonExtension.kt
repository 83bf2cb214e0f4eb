package com.dorvotia.common.view_extensions

import android.view.MotionEvent
import android.widget.CompoundButton

/**
 * 攔截用戶點擊行為, 並依 [shouldAllowToggle] 判定是否要執行
 * */
fun CompoundButton.interceptBeforeToggle(shouldAllowToggle: () -> Boolean) {
    // Consuming every touch stops the button toggling itself. Only an approved ACTION_UP calls
    // performClick, which does the toggle.
    this.setOnTouchListener { v, event ->
        if (event.actionMasked == MotionEvent.ACTION_UP &&
            shouldAllowToggle()
        ) {
            // 要處理此動作
            v.performClick()
        }
        // do not handle any things of View Touch.
        // true: this event had been consume.
        return@setOnTouchListener true
    }
}
