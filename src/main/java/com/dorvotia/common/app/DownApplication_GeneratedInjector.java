/*
 * Declares a single hook, injectDownApplication, which takes the DownApplication to fill.
 */
package com.dorvotia.common.app;

public interface DownApplication_GeneratedInjector {
  void injectDownApplication(DownApplication downApplication);
}
