/*
 * Holds two Dagger modules keyed by the gender preference view model class. KeyModule puts a true
 * entry into a boolean map under that class key, and BindsModule puts the view model into a
 * ViewModel map under the same key. Private constructors keep both holders from being
 * instantiated.
 */
package com.dorvotia.common.feature_picks_preferences.view.gender_preference;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PicksPreferencesGenderPreferenceViewModel_HiltModules {
  private PicksPreferencesGenderPreferenceViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(PicksPreferencesGenderPreferenceViewModel.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(PicksPreferencesGenderPreferenceViewModel.class)
    public abstract ViewModel binds(PicksPreferencesGenderPreferenceViewModel vm);
  }
}
