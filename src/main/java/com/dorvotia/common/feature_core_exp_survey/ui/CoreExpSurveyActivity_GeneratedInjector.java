/*
 * Declares the hook the dependency component uses to fill in the injected members of a
 * CoreExpSurveyActivity.
 */
package com.dorvotia.common.feature_core_exp_survey.ui;

public interface CoreExpSurveyActivity_GeneratedInjector {
  void injectCoreExpSurveyActivity(CoreExpSurveyActivity coreExpSurveyActivity);
}
