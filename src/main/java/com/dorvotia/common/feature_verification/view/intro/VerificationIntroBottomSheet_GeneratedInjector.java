/*
 * Declares the hook through which Hilt injects VerificationIntroBottomSheet's fields.
 */
package com.dorvotia.common.feature_verification.view.intro;

public interface VerificationIntroBottomSheet_GeneratedInjector {
  void injectVerificationIntroBottomSheet(VerificationIntroBottomSheet UnusedParam);
}
