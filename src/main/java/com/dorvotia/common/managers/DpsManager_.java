/*
 * Keeps one shared DpsManager per process. The first getInstance_ call builds it on the
 * application context and fills its inherited dependencies. Later calls return that same object,
 * whatever context they pass.
 */
package com.dorvotia.common.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DpsManager_ extends DpsManager {

    private Context context_;

    private Object rootFragment_;

    private DpsManager_(Context context) {
        context_ = context;
    }

    private DpsManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static DpsManager_ instance_;

    public static DpsManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The current notifier is set to null while the instance is built, then restored. This
            // way nothing built here registers with a notifier that a view being set up around
            // this call may have installed.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            // The application context is stored instead of the caller's context, so the long-lived
            // instance does not keep an activity alive.
            instance_ = new DpsManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        appContext = com.dorvotia.common.app.ApplicationMain_.getInstance();
        webAppRepositoryK = com.dorvotia.common.api.repository.WebAppRepositoryK_.getInstance_(context_);
        dbHelper = com.dorvotia.common.api.db.AppDbHelper_.getInstance_(context_);
    }
}
