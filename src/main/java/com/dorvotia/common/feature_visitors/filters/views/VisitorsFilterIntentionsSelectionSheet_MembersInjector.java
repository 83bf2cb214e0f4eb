/*
 * Fills the dataManager field of a VisitorsFilterIntentionsSelectionSheet. create stores a
 * VisitorsDataManager provider. injectMembers takes one value from it per call and hands it to
 * injectDataManager, which sets the field.
 */
package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorsFilterIntentionsSelectionSheet_MembersInjector implements MembersInjector<VisitorsFilterIntentionsSelectionSheet> {
  private final Provider<VisitorsDataManager> dataManagerProvider;

  private VisitorsFilterIntentionsSelectionSheet_MembersInjector(
      Provider<VisitorsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(VisitorsFilterIntentionsSelectionSheet instance) {
    // A value is requested on every injection, so calling this twice overwrites the field.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static MembersInjector<VisitorsFilterIntentionsSelectionSheet> create(
      Provider<VisitorsDataManager> dataManagerProvider) {
    return new VisitorsFilterIntentionsSelectionSheet_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(VisitorsFilterIntentionsSelectionSheet instance,
      VisitorsDataManager dataManager) {
    // Direct field write, requiring dataManager to be non-private.
    instance.dataManager = dataManager;
  }
}
