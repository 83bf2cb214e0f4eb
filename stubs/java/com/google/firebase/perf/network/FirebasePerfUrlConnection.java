// Stand-in for Firebase Performance's FirebasePerfUrlConnection: the connection is returned as it
// is, with no network tracing.
package com.google.firebase.perf.network;

import androidx.annotation.NonNull;
import java.net.URLConnection;

public class FirebasePerfUrlConnection {

    @NonNull
    public static Object instrument(@NonNull URLConnection connection) {
        return connection;
    }
}
