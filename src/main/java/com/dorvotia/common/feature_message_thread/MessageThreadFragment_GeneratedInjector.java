/*
 * Declares one method that injects dependencies into a MessageThreadFragment.
 */
package com.dorvotia.common.feature_message_thread;

public interface MessageThreadFragment_GeneratedInjector {
  void injectMessageThreadFragment(MessageThreadFragment messageThreadFragment);
}
