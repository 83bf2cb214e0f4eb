/*
 * Fills the single pref field of a SensitiveContentDialogFragment with
 * SensitiveContentPreferences. create stores the provider. injectMembers reads it and passes the
 * value to the static injectPref, which assigns the field directly. injectPref can also be called
 * on its own with a ready value.
 */
package com.dorvotia.common.feature_sensitive_content;

import com.dorvotia.common.preferences.SensitiveContentPreferences;

import dagger.MembersInjector;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SensitiveContentDialogFragment_MembersInjector implements MembersInjector<SensitiveContentDialogFragment> {
  private final Provider<SensitiveContentPreferences> prefProvider;

  private SensitiveContentDialogFragment_MembersInjector(
      Provider<SensitiveContentPreferences> prefProvider) {
    this.prefProvider = prefProvider;
  }

  @Override
  public void injectMembers(SensitiveContentDialogFragment instance) {
    // The provider is read on every injection, so the binding decides whether the preferences
    // object is shared.
    injectPref(instance, prefProvider.get());
  }

  public static MembersInjector<SensitiveContentDialogFragment> create(
      Provider<SensitiveContentPreferences> prefProvider) {
    return new SensitiveContentDialogFragment_MembersInjector(prefProvider);
  }

  public static void injectPref(SensitiveContentDialogFragment instance,
      SensitiveContentPreferences pref) {
    instance.pref = pref;
  }
}
