/*
 * Fills the two injectable fields of an existing MatchFragment: the web app repository and the
 * rating prompt data source. create() keeps a Provider for each one. injectMembers() resolves both
 * providers and writes each field through its static setter, repository first. The setters assign
 * the fields directly, so those fields must be reachable from this package, and every injection
 * overwrites their earlier values.
 */
package com.dorvotia.common.feature_match;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MatchFragment_MembersInjector implements MembersInjector<MatchFragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  private MatchFragment_MembersInjector(Provider<WebAppRepository> webappRepoProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public void injectMembers(MatchFragment instance) {
    injectWebappRepo(instance, webappRepoProvider.get());
    injectRatingPromptDataSource(instance, ratingPromptDataSourceProvider.get());
  }

  public static MembersInjector<MatchFragment> create(
      Provider<WebAppRepository> webappRepoProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new MatchFragment_MembersInjector(webappRepoProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Assigns the argument as given with no null check, so passing null leaves the field null.
   */
  public static void injectWebappRepo(MatchFragment instance, WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }

  public static void injectRatingPromptDataSource(MatchFragment instance,
      RatingPromptDataSource ratingPromptDataSource) {
    instance.ratingPromptDataSource = ratingPromptDataSource;
  }
}
