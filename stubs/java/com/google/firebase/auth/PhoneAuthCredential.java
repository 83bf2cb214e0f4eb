// Stand-in for Firebase Auth's PhoneAuthCredential: a verification id with the code the user
// entered. It signs in when the code is the one PhoneAuthProvider sent for that verification.
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class PhoneAuthCredential extends AuthCredential {

    private final String verificationId;
    private final String smsCode;

    PhoneAuthCredential(String verificationId, String smsCode) {
        this.verificationId = verificationId;
        this.smsCode = smsCode;
    }

    @NonNull
    @Override
    public String getProvider() {
        return PhoneAuthProvider.PROVIDER_ID;
    }

    @Nullable
    @Override
    String phoneNumber() {
        int colon = verificationId.indexOf(':');
        return colon < 0 ? null : verificationId.substring(colon + 1);
    }

    @Nullable
    @Override
    String signIn() {
        String phoneNumber = phoneNumber();
        if (phoneNumber == null || !phoneNumber.matches("\\+[0-9]{8,15}")) return null;
        if (!PhoneAuthProvider.codeFor(phoneNumber).equals(smsCode)) return null;
        return "phone-" + phoneNumber.substring(1);
    }
}
