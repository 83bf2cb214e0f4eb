/*
 * Holds the query prefix that the view model splits deep-link queries on.
 */
package com.dorvotia.common.feature_config_presets

const val QUERY_NAME_CONFIG_PRESETS = "value="
