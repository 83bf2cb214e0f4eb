package com.dorvotia.common.feature_message.chat_room;

/**
 * The string must equal ChatRoomViewModel's fully qualified name, so moving or renaming that class
 * means changing it here.
 */
public final class ChatRoomViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Keeps type ChatRoomViewModel. This is needed so we have a class name to create the map key.
   */
  static ChatRoomViewModel keepFieldType;

  /**
   * Map key for ChatRoomViewModel in lazy form (without loading the class).
   */
  public static String lazyClassKeyName = "com.dorvotia.common.feature_message.chat_room.ChatRoomViewModel";
}
