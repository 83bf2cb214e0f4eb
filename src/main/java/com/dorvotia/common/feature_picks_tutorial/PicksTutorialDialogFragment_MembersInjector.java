/*
 * Fills the tutorial dialog fragment's app preferences and rating prompt data source fields.
 * create stores one provider for each field. injectMembers asks each provider for a value and
 * passes it to the matching static setter, which writes the fragment field directly. Those fields
 * must therefore be accessible from this package.
 */
package com.dorvotia.common.feature_picks_tutorial;

import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class PicksTutorialDialogFragment_MembersInjector implements MembersInjector<PicksTutorialDialogFragment> {
  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  private PicksTutorialDialogFragment_MembersInjector(Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.prefProvider = prefProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  /**
   * Sets pref before ratingPromptDataSource. Both providers are queried on every call, so
   * injecting the same fragment twice overwrites both fields.
   */
  @Override
  public void injectMembers(PicksTutorialDialogFragment instance) {
    injectPref(instance, prefProvider.get());
    injectRatingPromptDataSource(instance, ratingPromptDataSourceProvider.get());
  }

  public static MembersInjector<PicksTutorialDialogFragment> create(Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new PicksTutorialDialogFragment_MembersInjector(prefProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Static, so a single field can be set without building an injector instance.
   */
  public static void injectPref(PicksTutorialDialogFragment instance, AppPref pref) {
    instance.pref = pref;
  }

  public static void injectRatingPromptDataSource(PicksTutorialDialogFragment instance,
      RatingPromptDataSource ratingPromptDataSource) {
    instance.ratingPromptDataSource = ratingPromptDataSource;
  }
}
