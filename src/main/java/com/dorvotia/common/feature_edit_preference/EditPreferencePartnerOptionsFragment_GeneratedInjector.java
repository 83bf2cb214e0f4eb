/*
 * Declares the single method Hilt uses to inject fields into an
 * EditPreferencePartnerOptionsFragment.
 */
package com.dorvotia.common.feature_edit_preference;

public interface EditPreferencePartnerOptionsFragment_GeneratedInjector {
  void injectEditPreferencePartnerOptionsFragment(
      EditPreferencePartnerOptionsFragment editPreferencePartnerOptionsFragment);
}
