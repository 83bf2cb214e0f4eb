/*
 * Sets the webappRepo and ratingPromptDataSource fields on a MatchV2Fragment that already exists.
 * injectMembers pulls one value from each stored provider and hands it to a static setter that
 * assigns the field directly. Each static setter can also be called on its own to assign one field
 * without touching the other.
 */
package com.dorvotia.common.feature_match;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MatchV2Fragment_MembersInjector implements MembersInjector<MatchV2Fragment> {
  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  public MatchV2Fragment_MembersInjector(Provider<WebAppRepository> webappRepoProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.webappRepoProvider = webappRepoProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  public static MembersInjector<MatchV2Fragment> create(
      Provider<WebAppRepository> webappRepoProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new MatchV2Fragment_MembersInjector(webappRepoProvider, ratingPromptDataSourceProvider);
  }

  @Override
  public void injectMembers(MatchV2Fragment instance) {
    // This class sets neither field until this method runs, so code that reads them earlier sees
    // whatever the fragment held before.
    injectWebappRepo(instance, webappRepoProvider.get());
    injectRatingPromptDataSource(instance, ratingPromptDataSourceProvider.get());
  }

  public static void injectWebappRepo(MatchV2Fragment instance, WebAppRepository webappRepo) {
    instance.webappRepo = webappRepo;
  }

  /**
   * Replaces any value already in the field, with no null check.
   */
  public static void injectRatingPromptDataSource(MatchV2Fragment instance,
      RatingPromptDataSource ratingPromptDataSource) {
    instance.ratingPromptDataSource = ratingPromptDataSource;
  }
}
