/*
 * Declares one method that injects dependencies into an InstantLoginFragment.
 */
package com.dorvotia.common.feature_login.ui;

public interface InstantLoginFragment_GeneratedInjector {
  void injectInstantLoginFragment(InstantLoginFragment instantLoginFragment);
}
