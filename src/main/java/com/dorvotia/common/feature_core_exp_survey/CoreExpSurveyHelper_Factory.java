/*
 * Creates CoreExpSurveyHelper objects for Dagger from an AppPref provider. create wraps the
 * provider, and each get call builds a new helper from a freshly resolved AppPref.
 */
package com.dorvotia.common.feature_core_exp_survey;

import com.dorvotia.common.preferences.AppPref;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CoreExpSurveyHelper_Factory implements Factory<CoreExpSurveyHelper> {
  private final Provider<AppPref> prefProvider;

  private CoreExpSurveyHelper_Factory(Provider<AppPref> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public CoreExpSurveyHelper get() {
    return newInstance(prefProvider.get());
  }

  public static CoreExpSurveyHelper_Factory create(Provider<AppPref> prefProvider) {
    return new CoreExpSurveyHelper_Factory(prefProvider);
  }

  /**
   * Direct construction path for callers that already have an AppPref, skipping the provider.
   */
  public static CoreExpSurveyHelper newInstance(AppPref pref) {
    return new CoreExpSurveyHelper(pref);
  }
}
