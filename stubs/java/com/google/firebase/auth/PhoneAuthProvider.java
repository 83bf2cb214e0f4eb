// Stand-in for Firebase Auth's PhoneAuthProvider (phone number sign-in by SMS code).
// No SMS is sent: for a number in E.164 form (+ and 8 to 15 digits) the stand-in "sends" the code
// made of the number's last six digits and reports it through onCodeSent on the main thread, so
// the user (or a test) enters those digits. Any other number gets onVerificationFailed.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import com.google.firebase.FirebaseException;
import java.util.concurrent.atomic.AtomicInteger;

public class PhoneAuthProvider {

    public static final String PROVIDER_ID = "phone";

    private static final AtomicInteger requests = new AtomicInteger();

    public static void verifyPhoneNumber(@NonNull PhoneAuthOptions options) {
        final String phoneNumber = options.phoneNumber;
        final OnVerificationStateChangedCallbacks callbacks = options.callbacks;
        if (phoneNumber == null || callbacks == null) {
            throw new IllegalArgumentException("A phone number and callbacks are required");
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!phoneNumber.matches("\\+[0-9]{8,15}")) {
                callbacks.onVerificationFailed(new FirebaseException("The format of the phone number provided is incorrect."));
                return;
            }
            String verificationId = requests.incrementAndGet() + ":" + phoneNumber;
            callbacks.onCodeSent(verificationId, new ForceResendingToken(phoneNumber));
        });
    }

    @NonNull
    public static PhoneAuthCredential getCredential(@NonNull String verificationId, @NonNull String smsCode) {
        return new PhoneAuthCredential(verificationId, smsCode);
    }

    /** The code the stand-in sends to a number. */
    static String codeFor(String phoneNumber) {
        return phoneNumber.substring(phoneNumber.length() - 6);
    }

    public static class ForceResendingToken {

        final String phoneNumber;

        ForceResendingToken(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }
    }

    public abstract static class OnVerificationStateChangedCallbacks {

        public abstract void onVerificationCompleted(@NonNull PhoneAuthCredential credential);

        public abstract void onVerificationFailed(@NonNull FirebaseException exception);

        public void onCodeSent(@NonNull String verificationId, @NonNull ForceResendingToken token) {
        }
    }
}
