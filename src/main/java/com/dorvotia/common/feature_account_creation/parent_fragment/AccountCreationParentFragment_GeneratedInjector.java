/*
 * Interface with one method that takes an AccountCreationParentFragment to fill its dependencies.
 */
package com.dorvotia.common.feature_account_creation.parent_fragment;

public interface AccountCreationParentFragment_GeneratedInjector {
  void injectAccountCreationParentFragment(AccountCreationParentFragment accountCreationParentFragment);
}
