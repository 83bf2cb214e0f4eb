/*
 * Wraps BwfApiNextService as a single shared instance whose four network calls (user creation,
 * user fetch, user photo upload and image upload for a link) each run on a BackgroundExecutor task
 * instead of the caller's thread. getInstance_ builds the object on first use, sets the inherited
 * context to the running application and only then calls the superclass init(). Each override
 * hands its arguments unchanged to the superclass method and returns immediately, so results reach
 * the caller only through the supplied callbacks, on whatever thread the superclass invokes them.
 */
package com.dorvotia.common.api.repository;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import com.dorvotia.common.app.ApplicationMain_;
import com.dorvotia.common.model.NewUser;
import com.dorvotia.common.model.ReviewPhotoRs;
import com.dorvotia.common.model.enums.CreateUserErrorType;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import org.androidannotations.api.BackgroundExecutor;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BwfApiNextService_ extends BwfApiNextService {
  private Context context_;

  private Object rootFragment_;

  private static BwfApiNextService_ instance_;

  private BwfApiNextService_(Context context) {
    context_ = context;
  }

  private BwfApiNextService_(Context context, Object rootFragment) {
    context_ = context;
    rootFragment_ = rootFragment;
  }

  public static BwfApiNextService_ getInstance_(Context context) {
    if (instance_ == null) {
      // The shared view-change notifier is cleared while the object is built and init_ runs, then
      // the previous one is put back, so the caller's notifier is left as it was.
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
      // Storing the application context rather than the caller's keeps the singleton from holding
      // on to an Activity passed in on first use.
      instance_ = new BwfApiNextService_(context.getApplicationContext());
      instance_.init_();
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }
    return instance_;
  }

  private void init_() {
    // The context field is assigned before init() so it is already in place when the superclass
    // setup runs.
    context = ApplicationMain_.getInstance();
    init();
  }

  @Override
  public void postUserToServer(final NewUser newUser,
      final Function0<Unit> onSuccess,
      final Function1<? super CreateUserErrorType, Unit> onFailure) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BwfApiNextService_.super.postUserToServer(newUser, onSuccess, onFailure);
        } catch (Throwable e) {
          // A Throwable from the superclass call goes to the default uncaught exception handler on
          // the worker thread; it never reaches the caller, who has already returned.
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void getUser(final Function1<? super Integer, Unit> onSuccess) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BwfApiNextService_.super.getUser(onSuccess);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void postUserPhotoToServer(final Bitmap bitmap, final ExifInterface exif,
      final Function4<? super String, ? super Long, ? super Long, ? super Long, Unit> onSuccess,
      final Function3<? super ReviewPhotoRs.RejectReason, ? super List<String>, ? super List<String>, Unit> onFailure) {
    // The bitmap and ExifInterface references are captured and used later on the worker thread, so
    // the caller should not recycle the bitmap before a callback fires.
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BwfApiNextService_.super.postUserPhotoToServer(bitmap, exif, onSuccess, onFailure);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }

  @Override
  public void postImageToAmazonAndGetLink(final Bitmap bitmap, final boolean validatePhoto,
      final Function1<? super String, Unit> succeedCallback,
      final Function1<? super ReviewPhotoRs.RejectReason, Unit> failedCallBack) {
    BackgroundExecutor.execute(new BackgroundExecutor.Task("", 0L, "") {
      @Override
      public void execute() {
        try {
          BwfApiNextService_.super.postImageToAmazonAndGetLink(bitmap, validatePhoto, succeedCallback, failedCallBack);
        } catch (Throwable e) {
          Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), e);
        }
      }
    });
  }
}
