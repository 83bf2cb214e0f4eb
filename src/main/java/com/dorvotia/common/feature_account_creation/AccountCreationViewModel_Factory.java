/*
 * Builds AccountCreationViewModel instances for Dagger. The factory holds four providers and can
 * only be made through create, since its constructor is private. Each get() reads one value from
 * each provider, in the order application Context, BwfNextRepository, AppPref,
 * AccountCreationPref, and hands them to newInstance, which calls the view model constructor.
 * newInstance can also be called alone when the four values are already at hand.
 */
package com.dorvotia.common.feature_account_creation;

import android.content.Context;

import com.dorvotia.common.api.repository.BwfNextRepository;
import com.dorvotia.common.preferences.AccountCreationPref;
import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountCreationViewModel_Factory implements Factory<AccountCreationViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<BwfNextRepository> bwfNextRepoProvider;

  private final Provider<AppPref> prefProvider;

  private final Provider<AccountCreationPref> accountCreationPrefProvider;

  private AccountCreationViewModel_Factory(Provider<Context> appContextProvider,
      Provider<BwfNextRepository> bwfNextRepoProvider, Provider<AppPref> prefProvider,
      Provider<AccountCreationPref> accountCreationPrefProvider) {
    this.appContextProvider = appContextProvider;
    this.bwfNextRepoProvider = bwfNextRepoProvider;
    this.prefProvider = prefProvider;
    this.accountCreationPrefProvider = accountCreationPrefProvider;
  }

  @Override
  public AccountCreationViewModel get() {
    // Each call queries all four providers again and returns a new view model. Nothing is cached
    // here, so whether the dependencies are shared is decided by the providers' scopes.
    return newInstance(appContextProvider.get(), bwfNextRepoProvider.get(), prefProvider.get(), accountCreationPrefProvider.get());
  }

  public static AccountCreationViewModel_Factory create(
      Provider<Context> appContextProvider, Provider<BwfNextRepository> bwfNextRepoProvider,
      Provider<AppPref> prefProvider, Provider<AccountCreationPref> accountCreationPrefProvider) {
    return new AccountCreationViewModel_Factory(appContextProvider, bwfNextRepoProvider, prefProvider, accountCreationPrefProvider);
  }

  // The argument order must match the AccountCreationViewModel constructor exactly.
  public static AccountCreationViewModel newInstance(Context appContext,
      BwfNextRepository bwfNextRepo, AppPref pref, AccountCreationPref accountCreationPref) {
    return new AccountCreationViewModel(appContext, bwfNextRepo, pref, accountCreationPref);
  }
}
