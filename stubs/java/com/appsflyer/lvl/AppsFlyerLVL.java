// Stand-in for AppsFlyer's optional licence-verification module (com.appsflyer.lvl, not served
// here), which the AppsFlyer SDK calls when the app starts. There is no licence server behind it:
// every check is refused.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new Exception("no licence server"));
    }
}
