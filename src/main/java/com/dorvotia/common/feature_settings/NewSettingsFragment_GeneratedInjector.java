/*
 * Declares one method through which a component fills a NewSettingsFragment's dependencies.
 */
package com.dorvotia.common.feature_settings;

public interface NewSettingsFragment_GeneratedInjector {
  void injectNewSettingsFragment(NewSettingsFragment newSettingsFragment);
}
