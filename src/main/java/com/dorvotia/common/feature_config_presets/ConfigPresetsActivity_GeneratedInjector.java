/*
 * Declares the hook the dependency component uses to fill in the injected members of a
 * ConfigPresetsActivity.
 */
package com.dorvotia.common.feature_config_presets;

public interface ConfigPresetsActivity_GeneratedInjector {
  void injectConfigPresetsActivity(ConfigPresetsActivity configPresetsActivity);
}
