// Stand-in for the Xiaomi GetApps store's install-referrer API (not served here), which the
// AppsFlyer SDK asks when the app starts. No such store is on this machine.
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
