package com.dorvotia.common.utils

/**
 * The name most screens use for [ImeMovementHelper]: (view to move, parent view, IME callback).
 */
typealias ImeMovingHelper = ImeMovementHelper
