/*
 * Declares the one method through which a component injects an EditUserProfileActivity.
 */
package com.dorvotia.common.feature_edit_user_profile;

public interface EditUserProfileActivity_GeneratedInjector {
  void injectEditUserProfileActivity(EditUserProfileActivity editUserProfileActivity);
}
