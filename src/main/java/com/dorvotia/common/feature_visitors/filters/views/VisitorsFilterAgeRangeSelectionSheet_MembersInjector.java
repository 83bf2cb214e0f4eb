/*
 * Fills the dataManager field of a VisitorsFilterAgeRangeSelectionSheet. The instance from create
 * holds a provider. injectMembers draws one VisitorsDataManager from that provider and passes it
 * to injectDataManager, which sets the field.
 */
package com.dorvotia.common.feature_visitors.filters.views;

import com.dorvotia.common.feature_visitors.data_source.VisitorsDataManager;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class VisitorsFilterAgeRangeSelectionSheet_MembersInjector implements MembersInjector<VisitorsFilterAgeRangeSelectionSheet> {
  private final Provider<VisitorsDataManager> dataManagerProvider;

  private VisitorsFilterAgeRangeSelectionSheet_MembersInjector(
      Provider<VisitorsDataManager> dataManagerProvider) {
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public void injectMembers(VisitorsFilterAgeRangeSelectionSheet instance) {
    // The provider is asked once per injection, and a repeated call replaces the earlier value.
    injectDataManager(instance, dataManagerProvider.get());
  }

  public static MembersInjector<VisitorsFilterAgeRangeSelectionSheet> create(
      Provider<VisitorsDataManager> dataManagerProvider) {
    return new VisitorsFilterAgeRangeSelectionSheet_MembersInjector(dataManagerProvider);
  }

  public static void injectDataManager(VisitorsFilterAgeRangeSelectionSheet instance,
      VisitorsDataManager dataManager) {
    // Direct field write, so dataManager cannot be private in the sheet.
    instance.dataManager = dataManager;
  }
}
