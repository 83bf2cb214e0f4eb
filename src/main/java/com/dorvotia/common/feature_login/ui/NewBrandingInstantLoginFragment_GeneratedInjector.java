/*
 * Declares the single method a component implements to inject a NewBrandingInstantLoginFragment.
 */
package com.dorvotia.common.feature_login.ui;

public interface NewBrandingInstantLoginFragment_GeneratedInjector {
  void injectNewBrandingInstantLoginFragment(NewBrandingInstantLoginFragment newBrandingInstantLoginFragment);
}
