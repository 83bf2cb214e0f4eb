/*
 * Sets the dataManager field of a VisitorsFilterDistancePrefSelectionSheet. create keeps a
 * VisitorsDataManager provider. injectMembers requests one value from it per call and delegates
 * the assignment to the static injectDataManager.
 */
package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorsFilterDistancePrefSelectionSheet_MembersInjector implements MembersInjector<VisitorsFilterDistancePrefSelectionSheet> {
  private final Provider<VisitorsDataManager> dataManagerProvider;

  private VisitorsFilterDistancePrefSelectionSheet_MembersInjector(
      Provider<VisitorsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(VisitorsFilterDistancePrefSelectionSheet instance) {
    // Each injection pulls a value anew, so a second call overwrites the field.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static MembersInjector<VisitorsFilterDistancePrefSelectionSheet> create(
      Provider<VisitorsDataManager> dataManagerProvider) {
    return new VisitorsFilterDistancePrefSelectionSheet_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(VisitorsFilterDistancePrefSelectionSheet instance,
      VisitorsDataManager dataManager) {
    // Writes the field directly, which requires dataManager to be visible to this package.
    instance.dataManager = dataManager;
  }
}
