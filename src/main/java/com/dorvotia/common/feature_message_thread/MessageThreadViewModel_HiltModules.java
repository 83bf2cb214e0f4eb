/*
 * Registers MessageThreadViewModel in two Dagger map multibindings keyed lazily by its class.
 * BindsModule puts the view model into a ViewModel map, and KeyModule puts true into a Boolean map
 * under the same key. Private constructors stop any of these classes from being instantiated.
 */
package com.dorvotia.common.feature_message_thread;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MessageThreadViewModel_HiltModules {
  private MessageThreadViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MessageThreadViewModel.class)
    public abstract ViewModel binds(MessageThreadViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MessageThreadViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
