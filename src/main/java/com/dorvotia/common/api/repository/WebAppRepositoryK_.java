/*
 * Supplies one shared WebAppRepositoryK that is created lazily, given the application as its
 * inherited context and then set up by the superclass init(), with no further behaviour added
 * here.
 */
package com.dorvotia.common.api.repository;

import android.content.Context;

import com.dorvotia.common.app.ApplicationMain_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class WebAppRepositoryK_ extends WebAppRepositoryK {
  private Context context_;

  private Object rootFragment_;

  private static WebAppRepositoryK_ instance_;

  private WebAppRepositoryK_(Context context) {
    context_ = context;
  }

  private WebAppRepositoryK_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static WebAppRepositoryK_ getInstance_(Context context) {
    if (instance_ == null) {
      // The view-change notifier is cleared during construction and restored after init_ returns,
      // leaving the caller's notifier in place.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new WebAppRepositoryK_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    context = ApplicationMain_.getInstance();
    init();
  }
}
