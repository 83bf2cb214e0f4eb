// Stand-in for Firebase Auth's FirebaseUser. Its ID token is an unsigned JWT (header.payload.)
// whose payload names the user: {"sub": uid, "firebase": {"sign_in_provider": ...}, "phone_number": ...};
// the stub backend reads it when the app exchanges it at access-tokens.
package com.google.firebase.auth;

import android.util.Base64;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;

public class FirebaseUser {

    private final FirebaseAuth auth;
    private final String uid;
    private final String provider;
    @Nullable
    private final String phoneNumber;

    FirebaseUser(FirebaseAuth auth, String uid, String provider, @Nullable String phoneNumber) {
        this.auth = auth;
        this.uid = uid;
        this.provider = provider;
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        JsonObject firebase = new JsonObject();
        firebase.addProperty("sign_in_provider", provider);
        JsonObject payload = new JsonObject();
        payload.addProperty("sub", uid);
        payload.addProperty("iat", System.currentTimeMillis() / 1000);
        if (phoneNumber != null) payload.addProperty("phone_number", phoneNumber);
        payload.add("firebase", firebase);
        return Tasks.forResult(new GetTokenResult(encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "." + encode(payload.toString()) + "."));
    }

    @NonNull
    public Task<Void> delete() {
        auth.remove(this);
        return Tasks.forResult(null);
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
