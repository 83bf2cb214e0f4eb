/*
 * Hands out one shared AppDbHelper_ built from the application context, then sets its appContext
 * field to the running application object.
 */
package com.dorvotia.common.api.db;

import android.content.Context;

import com.dorvotia.common.app.ApplicationMain_;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AppDbHelper_
    extends AppDbHelper
{

    private static AppDbHelper_ instance_;
    private Context context_;
    private Object rootFragment_;

    private AppDbHelper_(Context context) {
        context_ = context;
    }

    private AppDbHelper_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    public static AppDbHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            // Clears the current view-change notifier while the instance is built, then puts the
            // previous notifier back.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // Taking the application context keeps this long-lived singleton from holding on to
            // whatever context the caller passed.
            instance_ = new AppDbHelper_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {

        appContext = ApplicationMain_.getInstance();

    }

}
