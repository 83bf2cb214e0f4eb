/*
 * Declares the method a dependency-injection component calls to supply dependencies to
 * SendFlirtFragment.
 */
package com.dorvotia.common.feature_flirt.ui.send_flirt;

public interface SendFlirtFragment_GeneratedInjector {
  void injectSendFlirtFragment(SendFlirtFragment sendFlirtFragment);
}
