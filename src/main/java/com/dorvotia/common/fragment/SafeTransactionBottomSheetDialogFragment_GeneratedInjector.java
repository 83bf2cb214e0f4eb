/*
 * Declares the single method Dagger calls to fill a SafeTransactionBottomSheetDialogFragment's
 * injected fields.
 */
package com.dorvotia.common.fragment;

public interface SafeTransactionBottomSheetDialogFragment_GeneratedInjector {
  void injectSafeTransactionBottomSheetDialogFragment(
      SafeTransactionBottomSheetDialogFragment safeTransactionBottomSheetDialogFragment);
}
