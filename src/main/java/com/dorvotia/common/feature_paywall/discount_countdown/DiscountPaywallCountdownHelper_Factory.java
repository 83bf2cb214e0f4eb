/*
 * Supplies DiscountPaywallCountdownHelper instances to Dagger. Its only dependency is an AppPref,
 * which is fetched from the stored provider on each get() call and passed to newInstance.
 */
package com.dorvotia.common.feature_paywall.discount_countdown;

import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DiscountPaywallCountdownHelper_Factory implements Factory<DiscountPaywallCountdownHelper> {
  private final Provider<AppPref> prefProvider;

  private DiscountPaywallCountdownHelper_Factory(Provider<AppPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public DiscountPaywallCountdownHelper get() {
    // Each call builds a new helper around the AppPref that the provider returns at that moment.
    return newInstance(prefProvider.get());
  }

  public static DiscountPaywallCountdownHelper_Factory create(Provider<AppPref> prefProvider) {
    return new DiscountPaywallCountdownHelper_Factory(prefProvider);
  }

  public static DiscountPaywallCountdownHelper newInstance(AppPref pref) {
    return new DiscountPaywallCountdownHelper(pref);
  }
}
