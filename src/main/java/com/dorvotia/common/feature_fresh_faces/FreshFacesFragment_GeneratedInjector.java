/*
 * Declares the one method through which a FreshFacesFragment receives its dependencies.
 */
package com.dorvotia.common.feature_fresh_faces;

public interface FreshFacesFragment_GeneratedInjector {
  void injectFreshFacesFragment(FreshFacesFragment eInjector);
}
