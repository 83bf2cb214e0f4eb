/*
 * Declares the one method through which a component injects a SendFlirtMessageV3Fragment.
 */
package com.dorvotia.common.feature_flirt;

public interface SendFlirtMessageV3Fragment_GeneratedInjector {
  void injectSendFlirtMessageV3Fragment(SendFlirtMessageV3Fragment sendFlirtMessageV3Fragment);
}
