/*
 * Builds EditPreferenceSettingViewModel instances for Dagger from providers of the web app
 * repository, AppPref and the rating prompt data source. The constructor or create keeps the
 * providers. get resolves them and passes the values to newInstance, which calls the view model
 * constructor. Nothing is cached, so each get call returns a new view model.
 */
package com.dorvotia.common.feature_edit_preference;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditPreferenceSettingViewModel_Factory implements Factory<EditPreferenceSettingViewModel> {
  private final Provider<WebAppRepository> webAppRepoKProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  public EditPreferenceSettingViewModel_Factory(Provider<WebAppRepository> webAppRepoKProvider,
      Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.webAppRepoKProvider = webAppRepoKProvider;
    this.prefProvider = prefProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public EditPreferenceSettingViewModel get() {
    // The providers are resolved in the view model constructor's argument order. Each one is asked
    // again per call, so only scoped dependencies are shared between view models.
    return newInstance(webAppRepoKProvider.get(), prefProvider.get(), ratingPromptDataSourceProvider.get());
  }

  public static EditPreferenceSettingViewModel_Factory create(
      Provider<WebAppRepository> webAppRepoKProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new EditPreferenceSettingViewModel_Factory(webAppRepoKProvider, prefProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Builds the view model straight from ready instances, without providers. get uses this same
   * path.
   */
  public static EditPreferenceSettingViewModel newInstance(WebAppRepository webAppRepoK,
      AppPref pref, RatingPromptDataSource ratingPromptDataSource) {
    return new EditPreferenceSettingViewModel(webAppRepoK, pref, ratingPromptDataSource);
  }
}
