/*
 * Declares one method that performs member injection on a given ProfileCreationActivity instance.
 */
package com.dorvotia.common.feature_profile_creation;

public interface ProfileCreationActivity_GeneratedInjector {
  void injectProfileCreationActivity(ProfileCreationActivity profileCreationActivity);
}
