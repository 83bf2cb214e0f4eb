/*
 * Declares the one method through which a component injects an InboxFragment.
 */
package com.dorvotia.common.feature_message.list;

public interface InboxFragment_GeneratedInjector {
  void injectInboxFragment(InboxFragment inboxFragment);
}
