/*
 * Gives BindsModule's map entry its key as a string naming the view model class, plus a field of
 * that type.
 */
package com.dorvotia.common.feature_select_facebook_photo;

public final class FacebookPhotoSelectionViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static FacebookPhotoSelectionViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel";
}
