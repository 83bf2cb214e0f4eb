/*
 * Declares the hook a Dagger component implements to inject an existing PaywallFragment.
 */
package com.dorvotia.common.feature_paywall.views;

// Injector for com.dorvotia.common.feature_paywall.views.PaywallFragment
public interface PaywallFragment_GeneratedInjector {
  void injectPaywallFragment(PaywallFragment paywallFragment);
}
