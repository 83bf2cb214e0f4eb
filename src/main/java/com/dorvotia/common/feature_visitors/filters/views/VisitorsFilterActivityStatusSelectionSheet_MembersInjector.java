/*
 * Injects a VisitorsDataManager into the dataManager field of a
 * VisitorsFilterActivityStatusSelectionSheet. create wraps the provider. injectMembers takes a
 * value from it and hands it to the static injectDataManager, which performs the assignment.
 */
package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorsFilterActivityStatusSelectionSheet_MembersInjector implements MembersInjector<VisitorsFilterActivityStatusSelectionSheet> {
  private final Provider<VisitorsDataManager> dataManagerProvider;

  private VisitorsFilterActivityStatusSelectionSheet_MembersInjector(
      Provider<VisitorsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(
      VisitorsFilterActivityStatusSelectionSheet instance) {
    // A fresh value is requested on each injection, so injecting the same sheet twice overwrites
    // its field.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static MembersInjector<VisitorsFilterActivityStatusSelectionSheet> create(
      Provider<VisitorsDataManager> dataManagerProvider) {
    return new VisitorsFilterActivityStatusSelectionSheet_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(VisitorsFilterActivityStatusSelectionSheet instance,
      VisitorsDataManager dataManager) {
    // Assigns the field directly, so dataManager must stay non-private for this package-level
    // access to compile.
    instance.dataManager = dataManager;
  }
}
