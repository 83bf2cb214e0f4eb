/*
 * Holds the fully qualified class name that stands for EditProfileViewModel's map key in the
 * BindsModule binding.
 */
package com.dorvotia.common.feature_edit_profile;

public final class EditProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_edit_profile.EditProfileViewModel";

  static EditProfileViewModel keepFieldType;
}
