/*
 * Interface with one method that takes a MeFragment to fill its dependencies.
 */
package com.dorvotia.common.feature_account_profile;

public interface MeFragment_GeneratedInjector {
  void injectMeFragment(MeFragment meFragment);
}
