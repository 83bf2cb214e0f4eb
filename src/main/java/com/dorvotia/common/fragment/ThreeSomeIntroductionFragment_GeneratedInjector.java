/*
 * Declares one method through which a component fills a ThreeSomeIntroductionFragment's
 * dependencies.
 */
package com.dorvotia.common.fragment;

public interface ThreeSomeIntroductionFragment_GeneratedInjector {
  void injectThreeSomeIntroductionFragment(ThreeSomeIntroductionFragment threeSomeIntroductionFragment);
}
