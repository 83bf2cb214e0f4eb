package com.dorvotia.common.model

/**
 * Common parent of the API response models.
 */
open class ApiResponse
