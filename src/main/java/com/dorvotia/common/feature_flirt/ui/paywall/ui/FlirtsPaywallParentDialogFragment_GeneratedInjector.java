/*
 * Declares the method a dependency-injection component calls to supply dependencies to a
 * FlirtsPaywallParentDialogFragment.
 */
package com.dorvotia.common.feature_flirt.ui.paywall.ui;

public interface FlirtsPaywallParentDialogFragment_GeneratedInjector {
  void injectFlirtsPaywallParentDialogFragment(
      FlirtsPaywallParentDialogFragment flirtsPaywallParentDialogFragment);
}
