/*
 * Declares the single method Dagger calls to fill a SafeTransactionDialogFragment's injected
 * fields.
 */
package com.dorvotia.common.fragment;

public interface SafeTransactionDialogFragment_GeneratedInjector {
  void injectSafeTransactionDialogFragment(
      SafeTransactionDialogFragment safeTransactionDialogFragment);
}
