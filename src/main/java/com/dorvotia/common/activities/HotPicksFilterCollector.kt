package com.dorvotia.common.activities

import kotlinx.coroutines.flow.FlowCollector

/**
 * Zero is forwarded, and values keep their emission order.
 */
class HotPicksFilterCollector constructor(private val collector: FlowCollector<Long>) : FlowCollector<Long> {
  override suspend fun emit(value: Long) {
    // Only non-negative expiry values are passed on
    if (value >= 0) collector.emit(value)
  }
}
