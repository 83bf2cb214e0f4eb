/*
 * Declares one method that injects dependencies into a LoginParentFragment.
 */
package com.dorvotia.common.feature_login.ui;

public interface LoginParentFragment_GeneratedInjector {
  void injectLoginParentFragment(LoginParentFragment loginParentFragment);
}
