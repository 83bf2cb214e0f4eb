/*
 * Builds MessageThreadViewModel for Dagger from five dependencies: a Context, the web app
 * repository, app preferences, the matches data manager and the rating prompt data source.
 * create() wraps one Provider per dependency in a new factory; there is no shared instance,
 * because each factory carries its own providers. get() resolves all five providers on every call
 * and forwards the values to newInstance(), which passes them to the constructor in the same
 * order.
 */
package com.dorvotia.common.feature_message_thread;

import android.content.Context;

import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_inbox.data_manager.MatchesDataManager;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageThreadViewModel_Factory implements Factory<MessageThreadViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<MatchesDataManager> matchesDataManagerProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  private MessageThreadViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.appContextProvider = appContextProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.prefProvider = prefProvider;
    this.matchesDataManagerProvider = matchesDataManagerProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  @Override
  public MessageThreadViewModel get() {
    // Java evaluates arguments left to right, so the providers are resolved in constructor order:
    // context, repository, preferences, data manager, rating source.
    return newInstance(appContextProvider.get(), webappRepoProvider.get(), prefProvider.get(), matchesDataManagerProvider.get(), ratingPromptDataSourceProvider.get());
  }

  public static MessageThreadViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<AppPref> prefProvider,
      Provider<MatchesDataManager> matchesDataManagerProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new MessageThreadViewModel_Factory(appContextProvider, webappRepoProvider, prefProvider, matchesDataManagerProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Builds the view model directly from values the caller supplies, without going through the
   * providers. Callers must pass the arguments in this order, and nothing here checks them for
   * null.
   */
  public static MessageThreadViewModel newInstance(Context appContext,
      WebAppRepository webappRepo, AppPref pref, MatchesDataManager matchesDataManager,
      RatingPromptDataSource ratingPromptDataSource) {
    return new MessageThreadViewModel(appContext, webappRepo, pref, matchesDataManager, ratingPromptDataSource);
  }
}
