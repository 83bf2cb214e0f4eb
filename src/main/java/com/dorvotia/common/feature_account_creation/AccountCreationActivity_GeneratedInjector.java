/*
 * Interface with one method that takes an AccountCreationActivity to fill its dependencies.
 */
package com.dorvotia.common.feature_account_creation;

public interface AccountCreationActivity_GeneratedInjector {
  void injectAccountCreationActivity(AccountCreationActivity accountCreationActivity);
}
