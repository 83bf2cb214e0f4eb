/*
 * Supplies one shared SnapMatchRepository, built on first request with its inherited context set
 * to the running application before the superclass init() is called; it adds no methods of its
 * own.
 */
package com.dorvotia.common.api.repository;

import android.content.Context;

import com.dorvotia.common.app.ApplicationMain_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SnapMatchRepository_ extends SnapMatchRepository {
  private Context context_;

  private Object rootFragment_;

  private static SnapMatchRepository_ instance_;

  private SnapMatchRepository_(Context context) {
    context_ = context;
  }

  private SnapMatchRepository_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  /**
   * The context argument matters only on the first call; afterwards the cached instance is
   * returned unchanged.
   */
  public static SnapMatchRepository_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new SnapMatchRepository_(context.getApplicationContext());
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
