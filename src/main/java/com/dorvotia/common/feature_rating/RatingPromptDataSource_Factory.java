/*
 * Builds RatingPromptDataSource objects for Dagger. create captures the providers for
 * WebAppRepository and RatingPreferences. Each get call asks both providers for a value and passes
 * them, repository first, to newInstance, which calls the constructor. Because newInstance takes
 * finished values, it can build the object without any providers.
 */
package com.dorvotia.common.feature_rating;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.preferences.RatingPreferences;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RatingPromptDataSource_Factory implements Factory<RatingPromptDataSource> {
  private final Provider<WebAppRepository> repoProvider;

  private final Provider<RatingPreferences> prefProvider;

  private RatingPromptDataSource_Factory(Provider<WebAppRepository> repoProvider,
      Provider<RatingPreferences> prefProvider) {
    this.repoProvider = repoProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public RatingPromptDataSource get() {
    // Dependencies are fetched here rather than in the constructor, so nothing is obtained until
    // an object is requested.
    return newInstance(repoProvider.get(), prefProvider.get());
  }

  public static RatingPromptDataSource_Factory create(Provider<WebAppRepository> repoProvider,
      Provider<RatingPreferences> prefProvider) {
    return new RatingPromptDataSource_Factory(repoProvider, prefProvider);
  }

  public static RatingPromptDataSource newInstance(WebAppRepository repo,
      RatingPreferences pref) {
    return new RatingPromptDataSource(repo, pref);
  }
}
