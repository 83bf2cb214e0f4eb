/*
 * Exposes KeyModule's marker value to Dagger as a Factory of Boolean. get boxes the result of
 * provide, which just forwards to KeyModule.provide. create returns one shared instance, because
 * the factory holds no state.
 */
package com.dorvotia.common.feature_select_facebook_photo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FacebookPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static FacebookPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return FacebookPhotoSelectionViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class defers building the shared instance until create first touches it.
  private static final class InstanceHolder {
    static final FacebookPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FacebookPhotoSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
