/*
 * Interface with one method that takes an FcmService to fill its dependencies.
 */
package com.dorvotia.common.fcm;

public interface FcmService_GeneratedInjector {
  void injectFcmService(FcmService fcmService);
}
