/*
 * Empty event class: it holds no data, so its type is the whole signal.
 */
package com.dorvotia.common.events

class ShowPicksFilterTutorialEvent
