package com.dorvotia.common.feature_message_thread;

/**
 * Represents a lazy key in a map with {@link MessageThreadViewModel}.
 */
public final class MessageThreadViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MessageThreadViewModel keepFieldType;

  /**
   * Must equal MessageThreadViewModel's fully qualified name, or lookup fails.
   */
  public static String lazyClassKeyName =
      "com.dorvotia.common.feature_message_thread.MessageThreadViewModel";
}
