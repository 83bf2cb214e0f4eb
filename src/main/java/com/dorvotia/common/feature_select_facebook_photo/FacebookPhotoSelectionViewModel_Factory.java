/*
 * Builds FacebookPhotoSelectionViewModel objects for Dagger from a single AppLoginHelper provider.
 * create stores the provider. get reads it and hands the value to newInstance, which calls the
 * view model's constructor.
 */
package com.dorvotia.common.feature_select_facebook_photo;

import com.dorvotia.common.managers.AppLoginHelper;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookPhotoSelectionViewModel_Factory implements Factory<FacebookPhotoSelectionViewModel> {
  private final Provider<AppLoginHelper> appLoginHelperProvider;

  private FacebookPhotoSelectionViewModel_Factory(
      Provider<AppLoginHelper> appLoginHelperProvider) {
    this.appLoginHelperProvider = appLoginHelperProvider;
  }

  @Override
  public FacebookPhotoSelectionViewModel get() {
    // The provider is read on each get call, so every call constructs a new view model.
    return newInstance(appLoginHelperProvider.get());
  }

  public static FacebookPhotoSelectionViewModel_Factory create(
      Provider<AppLoginHelper> appLoginHelperProvider) {
    return new FacebookPhotoSelectionViewModel_Factory(appLoginHelperProvider);
  }

  public static FacebookPhotoSelectionViewModel newInstance(AppLoginHelper appLoginHelper) {
    return new FacebookPhotoSelectionViewModel(appLoginHelper);
  }
}
