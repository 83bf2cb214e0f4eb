/*
 * Provides one shared, lazily built BwfApiNewService for the app and runs its FCM token
 * registration off the calling thread. getInstance_ builds the object once, points the inherited
 * context at the running application before the superclass init() runs, and later calls reuse that
 * object.
 */
package com.dorvotia.common.api.repository;

import android.content.Context;

import com.dorvotia.common.app.ApplicationMain_;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BwfApiNewService_ extends BwfApiNewService {
  private Context context_;

  private Object rootFragment_;

  private static BwfApiNewService_ instance_;

  private BwfApiNewService_(Context context) {
    context_ = context;
  }

  private BwfApiNewService_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  /**
   * Only the first call uses its argument; every later call returns the same instance whatever
   * context it passes.
   */
  public static BwfApiNewService_ getInstance_(Context context) {
    if (instance_ == null) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      instance_ = new BwfApiNewService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    context = ApplicationMain_.getInstance();
    init();
  }

  @Override
  public void registerFcmTokenToDating() {
    // Returns at once; the superclass work runs later on a BackgroundExecutor task with zero
    // delay.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BwfApiNewService_.super.registerFcmTokenToDating();
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
