/*
 * Fills the helper and pref fields of an existing CoreExpSurveyActivity. injectMembers resolves
 * each provider and passes the value to a static setter that writes the field directly, so both
 * fields must be accessible from this package.
 */
package com.dorvotia.common.feature_core_exp_survey.ui;

import com.dorvotia.common.feature_core_exp_survey.CoreExpSurveyHelper;
import com.dorvotia.common.preferences.AppPref;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class CoreExpSurveyActivity_MembersInjector implements MembersInjector<CoreExpSurveyActivity> {
  private final Provider<CoreExpSurveyHelper> helperProvider;

  private final Provider<AppPref> prefProvider;

  private CoreExpSurveyActivity_MembersInjector(Provider<CoreExpSurveyHelper> helperProvider,
      Provider<AppPref> prefProvider) {
    this.helperProvider = helperProvider;
    this.prefProvider = prefProvider;
  }

  @Override
  public void injectMembers(CoreExpSurveyActivity instance) {
    // Sets the helper before pref. Each get call may return a new or a shared object, depending on
    // how the provider is scoped.
    injectHelper(instance, helperProvider.get());
    injectPref(instance, prefProvider.get());
  }

  public static MembersInjector<CoreExpSurveyActivity> create(
      Provider<CoreExpSurveyHelper> helperProvider, Provider<AppPref> prefProvider) {
    return new CoreExpSurveyActivity_MembersInjector(helperProvider, prefProvider);
  }

  /**
   * Static, so a caller can set this one field without building an injector.
   */
  public static void injectHelper(CoreExpSurveyActivity instance, CoreExpSurveyHelper helper) {
    instance.helper = helper;
  }

  public static void injectPref(CoreExpSurveyActivity instance, AppPref pref) {
    instance.pref = pref;
  }
}
