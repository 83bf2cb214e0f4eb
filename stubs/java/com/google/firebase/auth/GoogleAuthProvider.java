// Stand-in for Firebase Auth's GoogleAuthProvider: turns a Google ID token into a credential.
// The stand-in trusts the token as given; the user id is taken from it.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import java.util.UUID;
import java.nio.charset.StandardCharsets;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    @NonNull
    public static AuthCredential getCredential(@Nullable final String idToken, @Nullable String accessToken) {
        return new AuthCredential() {
            @NonNull
            @Override
            public String getProvider() {
                return PROVIDER_ID;
            }

            @Nullable
            @Override
            String signIn() {
                String token = idToken != null ? idToken : accessToken;
                return token == null ? null
                        : "google-" + UUID.nameUUIDFromBytes(token.getBytes(StandardCharsets.UTF_8));
            }
        };
    }
}
