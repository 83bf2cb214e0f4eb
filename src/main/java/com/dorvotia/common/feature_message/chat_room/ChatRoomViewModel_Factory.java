/*
 * Builds ChatRoomViewModel instances for Dagger from six providers that are stored at
 * construction. Callers obtain a factory through create, and each get call then pulls one value
 * from every provider and hands them to newInstance, which runs the ChatRoomViewModel constructor.
 * Nothing is cached here, so each get yields a new view model and asks every provider again.
 * Whether the providers return shared objects depends on how they were bound elsewhere.
 */
package com.dorvotia.common.feature_message.chat_room;

import android.content.Context;

import com.dorvotia.common.api.repository.SnapMatchRepository;
import com.dorvotia.common.api.repository.WebAppRepository;
import com.dorvotia.common.feature_flirt_request.FlirtRequestDataSource;
import com.dorvotia.common.feature_rating.RatingPromptDataSource;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ChatRoomViewModel_Factory implements Factory<ChatRoomViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WebAppRepository> webappRepoProvider;

  private final Provider<SnapMatchRepository> smRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<FlirtRequestDataSource> flirtRequestDataSourceProvider;

  private final Provider<RatingPromptDataSource> ratingPromptDataSourceProvider;

  /**
   * Private so that instances come only through create; it stores each provider without calling
   * it.
   */
  private ChatRoomViewModel_Factory(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<SnapMatchRepository> smRepoProvider,
      Provider<AppPref> prefProvider,
      Provider<FlirtRequestDataSource> flirtRequestDataSourceProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    this.appContextProvider = appContextProvider;
    this.webappRepoProvider = webappRepoProvider;
    this.smRepoProvider = smRepoProvider;
    this.prefProvider = prefProvider;
    this.flirtRequestDataSourceProvider = flirtRequestDataSourceProvider;
    this.ratingPromptDataSourceProvider = ratingPromptDataSourceProvider;
  }

  /**
   * Providers are resolved here, at view model creation time, not when the factory is built, so an
   * error from any provider surfaces from this call. Arguments go in the same order as the
   * constructor parameters.
   */
  @Override
  public ChatRoomViewModel get() {
    return newInstance(appContextProvider.get(), webappRepoProvider.get(), smRepoProvider.get(), prefProvider.get(), flirtRequestDataSourceProvider.get(), ratingPromptDataSourceProvider.get());
  }

  public static ChatRoomViewModel_Factory create(Provider<Context> appContextProvider,
      Provider<WebAppRepository> webappRepoProvider, Provider<SnapMatchRepository> smRepoProvider,
      Provider<AppPref> prefProvider,
      Provider<FlirtRequestDataSource> flirtRequestDataSourceProvider,
      Provider<RatingPromptDataSource> ratingPromptDataSourceProvider) {
    return new ChatRoomViewModel_Factory(appContextProvider, webappRepoProvider, smRepoProvider, prefProvider, flirtRequestDataSourceProvider, ratingPromptDataSourceProvider);
  }

  /**
   * Static path that bypasses the providers, for callers that already hold all six dependencies.
   */
  public static ChatRoomViewModel newInstance(Context appContext, WebAppRepository webappRepo,
      SnapMatchRepository smRepo, AppPref pref, FlirtRequestDataSource flirtRequestDataSource,
      RatingPromptDataSource ratingPromptDataSource) {
    return new ChatRoomViewModel(appContext, webappRepo, smRepo, pref, flirtRequestDataSource, ratingPromptDataSource);
  }
}
