/*
 * Declares the single method a component implements to inject an InboxFragment.
 */
package com.dorvotia.common.feature_inbox;

public interface InboxFragment_GeneratedInjector {
  void injectInboxFragment(InboxFragment inboxFragment);
}
