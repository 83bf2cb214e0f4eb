/*
 * Waits a second before measuring the bottom bar, centres the tooltip over the visitors tab icon,
 * then dismisses the visitors tooltips five seconds later.
 */
package com.dorvotia.common.activities

import android.view.View
import com.dorvotia.common.component_app_text_view.AppTextView
import com.dorvotia.common.model.enums.MainScreenId
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

internal suspend fun MainTabActivity.positionVisitorsTooltip(tooltip: AppTextView) {
    delay(TimeUnit.SECONDS.toMillis(1))

    val iconView = binding.bottomNavBar
        .getChildAt(0)
        .findViewById<View>(MainScreenId.VISITOR.ordinal)
    val halfVisitorsTabWidth = iconView.width / 2f

    // Example: icon x 100, width 60, tooltip width 80 gives 100 + 30 - 40 = 90.
    tooltip.x = iconView.x + halfVisitorsTabWidth - (tooltip.width / 2)

    delay(TimeUnit.SECONDS.toMillis(5))
    dismissVisitorsTooltips()
}
