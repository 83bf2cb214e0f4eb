/*
 * Keeps one shared LoginManager per process. The first getInstance_ call builds it on the
 * application context. init_ then wires in the application object, five repository or service
 * singletons and the shared DpsManager_, each taken from its own getInstance_. Later calls return
 * the existing instance and ignore the context they pass.
 */
package com.dorvotia.common.managers;

import android.content.Context;

import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LoginManager_ extends LoginManager {

    private Context context_;

    private Object rootFragment_;

    private LoginManager_(Context context) {
        context_ = context;
    }

    private LoginManager_(Context context, Object rootFragment) {
        context_ = context;
        rootFragment_ = rootFragment;
    }

    private static LoginManager_ instance_;

    public static LoginManager_ getInstance_(Context context) {
        if (instance_ == null) {
            // The notifier is cleared during construction so these getInstance_ chains do not
            // register with a notifier owned by the view that caused this call.
            OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(null);
            instance_ = new LoginManager_(context.getApplicationContext());
            instance_.init_();
            OnViewChangedNotifier.replaceNotifier(previousNotifier);
        }
        return instance_;
    }

    private void init_() {
        app = com.dorvotia.common.app.ApplicationMain_.getInstance();
        v3Service = com.dorvotia.common.api.repository.WebAppRepository_.getInstance_(context_);
        v3ServiceK = com.dorvotia.common.api.repository.WebAppRepositoryK_.getInstance_(context_);
        nextService = com.dorvotia.common.api.repository.BwfApiNextService_.getInstance_(context_);
        newService = com.dorvotia.common.api.repository.BwfApiNewService_.getInstance_(context_);
        snapMatchService = com.dorvotia.common.api.repository.SnapMatchRepository_.getInstance_(context_);
        // DpsManager_ is itself a single shared instance, so this manager and every other caller
        // of DpsManager_.getInstance_ use the same DpsManager.
        dpsManager = com.dorvotia.common.managers.DpsManager_.getInstance_(context_);
    }
}
