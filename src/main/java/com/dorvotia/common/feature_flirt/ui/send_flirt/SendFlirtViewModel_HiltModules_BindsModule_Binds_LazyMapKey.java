/*
 * Holds the fully qualified class name that stands for SendFlirtViewModel's map key in the
 * BindsModule binding.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt;

public final class SendFlirtViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_flirt.ui.send_flirt.SendFlirtViewModel";

  static SendFlirtViewModel keepFieldType;
}
