/*
 * Declares the hook the dependency component uses to fill in the injected members of a
 * DebugActivity.
 */
package com.dorvotia.common.feature_debug;

public interface DebugActivity_GeneratedInjector {
  void injectDebugActivity(DebugActivity debugActivity);
}
