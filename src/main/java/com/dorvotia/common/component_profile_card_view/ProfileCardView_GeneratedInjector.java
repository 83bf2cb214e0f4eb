/*
 * Declares the call through which a ProfileCardView asks its component to fill its injected
 * fields.
 */
package com.dorvotia.common.component_profile_card_view;

public interface ProfileCardView_GeneratedInjector {
  void injectProfileCardView(ProfileCardView profileCardView);
}
