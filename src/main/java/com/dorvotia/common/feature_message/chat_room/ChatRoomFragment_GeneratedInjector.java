/*
 * Declares the single hook through which a ChatRoomFragment receives its injected dependencies.
 */
package com.dorvotia.common.feature_message.chat_room;

public interface ChatRoomFragment_GeneratedInjector {
  void injectChatRoomFragment(ChatRoomFragment chatRoomFragment);
}
