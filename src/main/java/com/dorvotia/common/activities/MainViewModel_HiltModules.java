/*
 * Registers MainViewModel in Dagger maps under a lazy class key, using two nested modules that
 * share the same key.
 */
package com.dorvotia.common.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainViewModel_HiltModules {
    private MainViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * Binds the injected MainViewModel into the map of ViewModel providers under its class
         * key.
         */
        @Binds
        @IntoMap
        @LazyClassKey(MainViewModel.class)
        public abstract ViewModel binds(MainViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        /**
         * Adds a true entry under the same key, which marks MainViewModel as present in a second
         * map.
         */
        @Provides
        @IntoMap
        @LazyClassKey(MainViewModel.class)
        public static boolean provide() {
            return true;
        }
    }
}
