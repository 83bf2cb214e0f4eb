/*
 * Declares the one method through which a component injects a LocationSettingDialogFragment
 * instance.
 */
package com.dorvotia.common.feature_edit_preference.setting_location;

public interface LocationSettingDialogFragment_GeneratedInjector {
  void injectLocationSettingDialogFragment(LocationSettingDialogFragment locationSettingDialogFragment);
}
