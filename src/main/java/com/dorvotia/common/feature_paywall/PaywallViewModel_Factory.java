/*
 * Creates PaywallViewModel instances for Dagger by drawing a VisitorsDataManager and an AppPref
 * from stored providers on each get() call. create only wraps the providers, so nothing is
 * resolved until get() runs. newInstance lets a caller build the view model from values already in
 * hand.
 */
package com.dorvotia.common.feature_paywall;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PaywallViewModel_Factory implements Factory<PaywallViewModel> {
  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private final Provider<AppPref> prefProvider;

  private PaywallViewModel_Factory(Provider<VisitorsDataManager> visitorsDataManagerProvider,
      Provider<AppPref> prefProvider) {
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public PaywallViewModel get() {
    // Builds one new view model per call, and the providers are queried again every time.
    return newInstance(visitorsDataManagerProvider.get(), prefProvider.get());
  }

  public static PaywallViewModel_Factory create(
      Provider<VisitorsDataManager> visitorsDataManagerProvider, Provider<AppPref> prefProvider) {
    return new PaywallViewModel_Factory(visitorsDataManagerProvider, prefProvider);
  }

  public static PaywallViewModel newInstance(VisitorsDataManager visitorsDataManager,
      AppPref pref) {
    return new PaywallViewModel(visitorsDataManager, pref);
  }
}
