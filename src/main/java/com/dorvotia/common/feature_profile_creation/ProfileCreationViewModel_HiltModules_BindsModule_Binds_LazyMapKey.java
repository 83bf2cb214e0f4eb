/*
 * Supplies the string key naming ProfileCreationViewModel for the BindsModule map entry.
 */
package com.dorvotia.common.feature_profile_creation;

public final class ProfileCreationViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ProfileCreationViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_profile_creation.ProfileCreationViewModel";
}
