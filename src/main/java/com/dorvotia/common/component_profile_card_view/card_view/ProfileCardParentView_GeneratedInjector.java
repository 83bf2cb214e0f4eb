/*
 * One method through which a Hilt component fills a ProfileCardParentView's injected members.
 */
package com.dorvotia.common.component_profile_card_view.card_view;

public interface ProfileCardParentView_GeneratedInjector {
  void injectProfileCardParentView(
      ProfileCardParentView profileCardParentView);
}
