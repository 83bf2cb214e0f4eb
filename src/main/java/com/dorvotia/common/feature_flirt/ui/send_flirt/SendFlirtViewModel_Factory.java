/*
 * Builds SendFlirtViewModel instances for Dagger. create stores the two providers. Each get call
 * reads both and passes them to newInstance, preferences first and then the web-app repository, to
 * match the constructor order.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class SendFlirtViewModel_Factory implements Factory<SendFlirtViewModel> {
  private final Provider<AppPref> prefProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  /**
   * Private, so instances are made only through create.
   */
  private SendFlirtViewModel_Factory(Provider<AppPref> prefProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    this.prefProvider = prefProvider;
    this.webappRepoProvider = webappRepoProvider;
  }

  @Override
  public SendFlirtViewModel get() {
    // The providers are read on every call, not when the factory is created.
    return newInstance(prefProvider.get(), webappRepoProvider.get());
  }

  public static SendFlirtViewModel_Factory create(Provider<AppPref> prefProvider,
      Provider<WebAppRepository> webappRepoProvider) {
    return new SendFlirtViewModel_Factory(prefProvider, webappRepoProvider);
  }

  public static SendFlirtViewModel newInstance(AppPref pref, WebAppRepository webappRepo) {
    return new SendFlirtViewModel(pref, webappRepo);
  }
}
