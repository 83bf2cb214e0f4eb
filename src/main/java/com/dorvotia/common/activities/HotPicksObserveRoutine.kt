/*
 * Watches the hot-picks expiry flow and refreshes the tab badge on every non-negative value,
 * suspending for as long as collection runs.
 */
package com.dorvotia.common.activities

private class HotPicksObserveRoutine(private val activity: MainTabActivity) {
  suspend operator fun invoke() {
    HotPicksFilterFlow(activity.mainViewModel.hotPicksManager.hotPicksBatchExpiryStateFlow)
      .collect(HotPicksBadgeCollector(activity))
  }
}
