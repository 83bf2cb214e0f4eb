/*
 * Exposes KeyModule's constant true as a Dagger Factory of Boolean. Both get and provide delegate
 * to KeyModule.provide, and create always returns one shared instance.
 */
package com.dorvotia.common.feature_message.chat_room;

import dagger.internal.Factory;

public final class ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChatRoomViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder defers building the shared instance until create first reads INSTANCE. JVM class
   * initialization runs that creation once, even under concurrent calls.
   */
  private static final class InstanceHolder {
    static final ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChatRoomViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
