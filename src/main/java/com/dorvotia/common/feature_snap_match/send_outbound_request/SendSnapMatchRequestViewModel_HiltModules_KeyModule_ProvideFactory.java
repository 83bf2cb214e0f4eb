/*
 * Supplies the KeyModule boolean to Dagger. get and the static provide both forward to
 * KeyModule.provide, so every call yields true.
 */
package com.dorvotia.common.feature_snap_match.send_outbound_request;

import dagger.internal.Factory;

public final class SendSnapMatchRequestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SendSnapMatchRequestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SendSnapMatchRequestViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class defers creating the one shared factory until create is first called, relying on
   * class initialization for thread safety.
   */
  private static final class InstanceHolder {
    static final SendSnapMatchRequestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SendSnapMatchRequestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
