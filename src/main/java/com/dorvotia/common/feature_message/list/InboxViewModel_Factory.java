/*
 * Produces InboxViewModel instances from a single VisitorsDataManager provider. get() fetches the
 * manager and passes it to the constructor through newInstance, and create() wraps a provider in a
 * new factory.
 */
package com.dorvotia.common.feature_message.list;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InboxViewModel_Factory implements Factory<InboxViewModel> {
  private final Provider<VisitorsDataManager> visitorsDataManagerProvider;

  public InboxViewModel_Factory(Provider<VisitorsDataManager> visitorsDataManagerProvider) {
    this.visitorsDataManagerProvider = visitorsDataManagerProvider;
  }

  @Override
  public InboxViewModel get() {
    return newInstance(visitorsDataManagerProvider.get());
  }

  public static InboxViewModel_Factory create(
      Provider<VisitorsDataManager> visitorsDataManagerProvider) {
    return new InboxViewModel_Factory(visitorsDataManagerProvider);
  }

  public static InboxViewModel newInstance(VisitorsDataManager visitorsDataManager) {
    return new InboxViewModel(visitorsDataManager);
  }
}
