/*
 * Builds InboxViewModel instances for the Dagger graph. create captures one provider each for the
 * app context, the matches manager and the visitors manager. Each get pulls a value from every
 * provider and hands the three to newInstance, which passes them to the constructor in that order.
 */
package com.dorvotia.common.feature_inbox;

import android.content.Context;

import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager;
import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<MatchesDataManager> matchesDataManagerProvider;

  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  private InboxViewModel_Factory(Provider<Context> appContextProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.matchesDataManagerProvider = matchesDataManagerProvider;
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
  }

  @Override
  public InboxViewModel get() {
    // Providers are read on every call, so each get returns a new InboxViewModel. Whether its
    // dependencies are shared is left to how those providers are scoped.
    return newInstance(appContextProvider.get(), matchesDataManagerProvider.get(), visitorsDataManagerProvider.get());
  }

  public static InboxViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider,
      Provider<VisitorsDataManager> visitorsDataManagerProvider) {
    return new InboxViewModel_Factory(appContextProvider, matchesDataManagerProvider, visitorsDataManagerProvider);
  }

  public static InboxViewModel newInstance(Context appContext, MatchesDataManager matchesDataManager,
      VisitorsDataManager visitorsDataManager) {
    return new InboxViewModel(appContext, matchesDataManager, visitorsDataManager);
  }
}
