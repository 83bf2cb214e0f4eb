/*
 * Fills the pref and ratingPromptDataSource fields of a DpsTutorialFragment that already exists,
 * using two Dagger providers. The constructor or create stores the providers. injectMembers pulls
 * one value from each provider and writes it through the static setters, which assign the fields
 * directly. Those setters also work alone when the caller already has the values.
 */
package com.dorvotia.common.feature_dps.tutorial;

import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DpsTutorialFragment_MembersInjector implements MembersInjector<DpsTutorialFragment> {
  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  public DpsTutorialFragment_MembersInjector(Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.prefProvider = prefProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  public static MembersInjector<DpsTutorialFragment> create(Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new DpsTutorialFragment_MembersInjector(prefProvider, ratingPromptDataSourceProvider);
  }

  @Override
  public void injectMembers(DpsTutorialFragment instance) {
    // AppPref is assigned before the rating prompt source. Both providers are queried again on
    // every injection, so their scope decides whether instances are shared.
    injectPref(instance, prefProvider.get());
    injectRatingPromptDataSource(instance, ratingPromptDataSourceProvider.get());
  }

  public static void injectPref(DpsTutorialFragment instance, AppPref pref) {
    instance.pref = pref;
  }

  public static void injectRatingPromptDataSource(DpsTutorialFragment instance,
      RatingPromptDataSource ratingPromptDataSource) {
    instance.ratingPromptDataSource = ratingPromptDataSource;
  }
}
