/*
 * Creates ConfigPresetsViewModel instances for Dagger from three providers: a WebAppRepository, an
 * AppPref and a ConfigPresetsPreferences. create wraps the providers once. Each get call resolves
 * all three providers and hands the values to newInstance, which calls the view model constructor.
 */
package com.dorvotia.common.feature_config_presets;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ConfigPresetsViewModel_Factory implements Factory<ConfigPresetsViewModel> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<ConfigPresetsPreferences> configPresetsPrefProvider;

  private ConfigPresetsViewModel_Factory(Provider<WebAppRepository> webappRepoProvider,
      Provider<AppPref> prefProvider, Provider<ConfigPresetsPreferences> configPresetsPrefProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
    this.configPresetsPrefProvider = configPresetsPrefProvider;
  }

  @Override
  public ConfigPresetsViewModel get() {
    // Providers are resolved left to right in constructor-argument order. Every call yields a new
    // view model, but whether the dependencies are shared between calls depends on how the
    // providers are scoped.
    return newInstance(webappRepoProvider.get(), prefProvider.get(), configPresetsPrefProvider.get());
  }

  public static ConfigPresetsViewModel_Factory create(
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider,
      Provider<ConfigPresetsPreferences> configPresetsPrefProvider) {
    return new ConfigPresetsViewModel_Factory(webappRepoProvider, prefProvider, configPresetsPrefProvider);
  }

  /**
   * The argument order must match the ConfigPresetsViewModel constructor, since the values are
   * forwarded unchanged.
   */
  public static ConfigPresetsViewModel newInstance(WebAppRepository webappRepo, AppPref pref,
      ConfigPresetsPreferences configPresetsPref) {
    return new ConfigPresetsViewModel(webappRepo, pref, configPresetsPref);
  }
}
