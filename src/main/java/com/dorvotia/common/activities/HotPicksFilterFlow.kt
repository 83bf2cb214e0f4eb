/*
 * Wraps a Long flow so collectors only see non-negative values, with each item filtered through
 * HotPicksFilterCollector as the source emits.
 */
package com.dorvotia.common.activities

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotPicksFilterFlow constructor(private val source: Flow<Long>) : Flow<Long> {
  override suspend fun collect(collector: FlowCollector<Long>) {
    source.collect(HotPicksFilterCollector(collector))
  }
}
