/*
 * Declares the one method a Hilt component implements to inject a TestActivity.
 */
package com.dorvotia.common.feature_test;

public interface TestActivity_GeneratedInjector {
  void injectTestActivity(TestActivity testActivity);
}
