/*
 * Interface with one method that takes an AccountCreationAgeConfirmationBottomSheet to fill its
 * dependencies, for a component to implement.
 */
package com.dorvotia.common.feature_account_creation.section1;

public interface AccountCreationAgeConfirmationBottomSheet_GeneratedInjector {
  void injectAccountCreationAgeConfirmationBottomSheet(
      AccountCreationAgeConfirmationBottomSheet accountCreationAgeConfirmationBottomSheet);
}
