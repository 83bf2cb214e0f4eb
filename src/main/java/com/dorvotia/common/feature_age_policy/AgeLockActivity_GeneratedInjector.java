/*
 * Interface with one method that takes an AgeLockActivity to fill its dependencies.
 */
package com.dorvotia.common.feature_age_policy;

public interface AgeLockActivity_GeneratedInjector {
  void injectAgeLockActivity(AgeLockActivity ageLockActivity);
}
