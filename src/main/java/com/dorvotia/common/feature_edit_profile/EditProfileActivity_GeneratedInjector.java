/*
 * Declares the method a dependency-injection component calls to supply dependencies to
 * EditProfileActivity.
 */
package com.dorvotia.common.feature_edit_profile;

public interface EditProfileActivity_GeneratedInjector {
  void injectEditProfileActivity(EditProfileActivity editProfileActivity);
}
