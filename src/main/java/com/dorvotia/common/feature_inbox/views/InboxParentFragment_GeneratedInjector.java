/*
 * Declares the injection hook through which InboxParentFragment receives its dependencies.
 */
package com.dorvotia.common.feature_inbox.views;

public interface InboxParentFragment_GeneratedInjector {
  void injectInboxParentFragment(InboxParentFragment fragment);
}
