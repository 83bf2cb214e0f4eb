/*
 * Each emission triggers a badge refresh on the hot-picks tab, and the emitted value itself is
 * ignored.
 */
package com.dorvotia.common.activities

import kotlinx.coroutines.flow.FlowCollector

internal class HotPicksBadgeCollector(private val activity: MainTabActivity) : FlowCollector<Long> {
  override suspend fun emit(value: Long) {
    activity.updateBadgeOnHotPicksTab(activity.mainViewModel.hotPicksManager.hasHotPicksBatchSeen())
  }
}
