/*
 * Builds AccountProfileViewModel instances for Dagger. The factory holds four providers and can
 * only be made through create, since its constructor is private. Each get() reads one value from
 * each provider, in the order application Context, WebAppRepository, AppPref,
 * RatingPromptDataSource, and passes them to newInstance, which calls the view model constructor.
 * newInstance can also be used alone when the four values are already available.
 */
package com.dorvotia.common.feature_account_profile;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountProfileViewModel_Factory implements Factory<AccountProfileViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webAppRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  private AccountProfileViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webAppRepoProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.appContextProvider = appContextProvider;
    this.webAppRepoProvider = webAppRepoProvider;
    this.prefProvider = prefProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public AccountProfileViewModel get() {
    // Each call queries all four providers again and returns a new view model. Nothing is cached
    // here, so whether dependencies are shared is set by the providers' scopes.
    return newInstance(appContextProvider.get(), webAppRepoProvider.get(), prefProvider.get(), ratingPromptDataSourceProvider.get());
  }

  public static AccountProfileViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webAppRepoProvider, Provider<AppPref> prefProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new AccountProfileViewModel_Factory(appContextProvider, webAppRepoProvider, prefProvider, ratingPromptDataSourceProvider);
  }

  // The argument order must match the AccountProfileViewModel constructor exactly.
  public static AccountProfileViewModel newInstance(Context appContext,
      WebAppRepository webAppRepo, AppPref pref, RatingPromptDataSource ratingPromptDataSource) {
    return new AccountProfileViewModel(appContext, webAppRepo, pref, ratingPromptDataSource);
  }
}
