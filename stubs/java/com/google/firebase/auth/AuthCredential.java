// Stand-in for Firebase Auth's AuthCredential: what a sign-in provider hands to
// FirebaseAuth.signInWithCredential. signIn() gives the user id the credential proves, or null.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AuthCredential {

    @NonNull
    public abstract String getProvider();

    @Nullable
    abstract String signIn();

    @Nullable
    String phoneNumber() {
        return null;
    }
}
