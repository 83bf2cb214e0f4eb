/*
 * Declares the one method a Hilt component implements to inject a ProfileDetailsFragment.
 */
package com.dorvotia.common.feature_profile_details;

public interface ProfileDetailsFragment_GeneratedInjector {
  void injectProfileDetailsFragment(ProfileDetailsFragment profileDetailsFragment);
}
