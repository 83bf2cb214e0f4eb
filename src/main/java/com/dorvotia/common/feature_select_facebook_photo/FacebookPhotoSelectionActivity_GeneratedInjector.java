/*
 * Declares the one method a Hilt component implements to inject a FacebookPhotoSelectionActivity.
 */
package com.dorvotia.common.feature_select_facebook_photo;

public interface FacebookPhotoSelectionActivity_GeneratedInjector {
  void injectFacebookPhotoSelectionActivity(FacebookPhotoSelectionActivity activity);
}
