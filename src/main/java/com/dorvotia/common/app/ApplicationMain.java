/*
 * Application subclass that records itself in a static field when constructed and, in onCreate,
 * starts a set of helper singletons and hands the config objects this application as their
 * context.
 */
package com.dorvotia.common.app;

import android.app.Application;
import android.content.Context;

import com.dorvotia.common.configs.AppConfigManager;
import com.dorvotia.common.configs.FlagrConfig;
import com.dorvotia.common.third_party_service.AmpHelper;
import com.dorvotia.common.third_party_service.GiphyHelper;
import com.dorvotia.common.third_party_service.RollbarHelper;
import com.dorvotia.common.third_party_service.ZendeskHelper;
import com.dorvotia.common.utils.ConnectionHelper;

public class ApplicationMain extends Application {

    private static ApplicationMain instance;
    /**
     * Public flags that other code can read and set; both start false.
     */
    public boolean isActivityDailyPicksShowing = false;
    public boolean underSafeMode = false;

    public ApplicationMain() {
        // Set in the constructor, so getInstance and getAppContext work from then on; before the
        // platform constructs the application getInstance returns null and getAppContext throws.
        instance = this;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static ApplicationMain getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AmpHelper.INSTANCE.initial(this);
        ZendeskHelper.INSTANCE.initial(this);
        RollbarHelper.INSTANCE.initial(this);
        GiphyHelper.INSTANCE.initial(this);
        ConnectionHelper.INSTANCE.listenNetworkStatsChange(this);
        FlagrConfig.INSTANCE.setContext(this);
        AppConfigManager.INSTANCE.setContext(this);
    }
}
