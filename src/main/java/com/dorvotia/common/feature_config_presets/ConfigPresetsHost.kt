/*
 * Lists the two deep-link hosts, matched exactly against the intent URI host.
 */
package com.dorvotia.common.feature_config_presets

enum class ConfigPresetsHost(val value: String) {
    APPLY("apply.config.presets"),
    CLEAR("clear.config.presets"),
}
