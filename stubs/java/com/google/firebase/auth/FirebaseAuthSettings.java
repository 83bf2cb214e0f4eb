// Stand-in for Firebase Auth's FirebaseAuthSettings: the stand-in never verifies the app, so the
// setting is only kept.
package com.google.firebase.auth;

public class FirebaseAuthSettings {

    private boolean appVerificationDisabledForTesting;

    public void setAppVerificationDisabledForTesting(boolean disabled) {
        appVerificationDisabledForTesting = disabled;
    }
}
