/*
 * Fills the zendeskHelper field of an AgeLockActivity. injectMembers takes a ZendeskHelper from
 * the provider supplied to create and passes it to the static injectZendeskHelper. Callers can
 * also invoke injectZendeskHelper directly with a helper they already hold.
 */
package com.dorvotia.common.feature_age_policy;

import com.dorvotia.common.third_party_service.ZendeskHelper;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AgeLockActivity_MembersInjector implements MembersInjector<AgeLockActivity> {
  private final Provider<ZendeskHelper> zendeskHelperProvider;

  private AgeLockActivity_MembersInjector(Provider<ZendeskHelper> zendeskHelperProvider) {
    this.zendeskHelperProvider = zendeskHelperProvider;
  }

  @Override
  public void injectMembers(AgeLockActivity instance) {
    // The provider is queried on every call, so activities share one helper only if the provider
    // is scoped that way.
    injectZendeskHelper(instance, zendeskHelperProvider.get());
  }

  public static MembersInjector<AgeLockActivity> create(
      Provider<ZendeskHelper> zendeskHelperProvider) {
    return new AgeLockActivity_MembersInjector(zendeskHelperProvider);
  }

  // Assigns directly, so the field must be non-private and visible in this package. Whatever value
  // is passed, null included, is stored as is.
  public static void injectZendeskHelper(AgeLockActivity instance, ZendeskHelper zendeskHelper) {
    instance.zendeskHelper = zendeskHelper;
  }
}
