/*
 * Interface with one method that takes an AccountProfileDialogFragment to fill its dependencies.
 */
package com.dorvotia.common.feature_account_profile;

public interface AccountProfileDialogFragment_GeneratedInjector {
  void injectAccountProfileDialogFragment(
      AccountProfileDialogFragment accountProfileDialogFragment);
}
