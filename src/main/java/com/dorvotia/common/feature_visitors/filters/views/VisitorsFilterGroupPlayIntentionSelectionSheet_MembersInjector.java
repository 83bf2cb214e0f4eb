/*
 * Injects a VisitorsDataManager into the dataManager field of a
 * VisitorsFilterGroupPlayIntentionSelectionSheet. The injector from create holds the provider.
 * injectMembers asks it for a value and forwards that value to the static injectDataManager for
 * the assignment.
 */
package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorsFilterGroupPlayIntentionSelectionSheet_MembersInjector implements MembersInjector<VisitorsFilterGroupPlayIntentionSelectionSheet> {
  private final Provider<VisitorsDataManager> dataManagerProvider;

  private VisitorsFilterGroupPlayIntentionSelectionSheet_MembersInjector(
      Provider<VisitorsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(VisitorsFilterGroupPlayIntentionSelectionSheet instance) {
    // The provider is queried again on each call, so re-injection replaces the field's previous
    // value.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static MembersInjector<VisitorsFilterGroupPlayIntentionSelectionSheet> create(
      Provider<VisitorsDataManager> dataManagerProvider) {
    return new VisitorsFilterGroupPlayIntentionSelectionSheet_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(VisitorsFilterGroupPlayIntentionSelectionSheet instance,
      VisitorsDataManager dataManager) {
    // Assigns the field directly, so it has to remain accessible from this package.
    instance.dataManager = dataManager;
  }
}
