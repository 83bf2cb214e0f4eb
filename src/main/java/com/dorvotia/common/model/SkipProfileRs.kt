package com.dorvotia.common.model

/**
 * The skip response; the app reads nothing from its body.
 */
class SkipProfileRs
