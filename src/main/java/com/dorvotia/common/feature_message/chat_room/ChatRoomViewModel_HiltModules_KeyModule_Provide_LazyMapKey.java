package com.dorvotia.common.feature_message.chat_room;

/**
 * Must carry the same name as the Binds key so the marker and the binding match.
 */
public final class ChatRoomViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Keeps type ChatRoomViewModel. This is needed so we have a class name to create the map key.
   */
  static ChatRoomViewModel keepFieldType;

  /**
   * Map key for ChatRoomViewModel in lazy form (without loading the class).
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_message.chat_room.ChatRoomViewModel";
}
