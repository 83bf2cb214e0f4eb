/*
 * Holds two Dagger modules that register ChatRoomViewModel under a lazy class key. BindsModule
 * maps that key to the view model itself, typed as ViewModel, and KeyModule maps the same key to
 * true.
 */
package com.dorvotia.common.feature_message.chat_room;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ChatRoomViewModel_HiltModules {
  private ChatRoomViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(ChatRoomViewModel.class)
    public abstract ViewModel binds(ChatRoomViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Every entry in this map gets the same constant, so only the presence of a class key tells
     * entries apart.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ChatRoomViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
