/*
 * Interface with one method that a component implements to fill the dependencies of a
 * SuperchargeIntroductionBottomSheetDialog instance.
 */
package com.dorvotia.common.dialogs.supercharge;

public interface SuperchargeIntroductionBottomSheetDialog_GeneratedInjector {
  void injectSuperchargeIntroductionBottomSheetDialog(
      SuperchargeIntroductionBottomSheetDialog superchargeIntroductionBottomSheetDialog);
}
