/*
 * Declares the single method a component implements to inject a SendFlirtFragment.
 */
package com.dorvotia.common.feature_flirt;

public interface SendFlirtFragment_GeneratedInjector {
  void injectSendFlirtFragment(SendFlirtFragment sendFlirtFragment);
}
