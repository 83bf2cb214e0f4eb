/*
 * Holds the fully qualified class name that stands for EditProfileViewModel's map key in the
 * KeyModule binding.
 */
package com.dorvotia.common.feature_edit_profile;

public final class EditProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.dorvotia.common.feature_edit_profile.EditProfileViewModel";

  static EditProfileViewModel keepFieldType;
}
