// Stand-in for Firebase Auth's FirebaseAuth (com.google.firebase:firebase-auth, not served here).
// A plain sign-in service kept in this process: no network. signInWithCredential accepts a
// GoogleAuthProvider credential as given, and a PhoneAuthProvider credential when its code is the
// one the stand-in sent for that number (see PhoneAuthProvider).
package com.google.firebase.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final FirebaseAuthSettings settings = new FirebaseAuthSettings();
    @Nullable
    private FirebaseUser currentUser;

    @NonNull
    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    @Nullable
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    @NonNull
    public FirebaseAuthSettings getFirebaseAuthSettings() {
        return settings;
    }

    @NonNull
    public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
        String uid = credential.signIn();
        if (uid == null) {
            return Tasks.forException(new FirebaseException("The sms verification code used to create the phone auth credential is invalid."));
        }
        FirebaseUser user = new FirebaseUser(this, uid, credential.getProvider(), credential.phoneNumber());
        synchronized (this) {
            currentUser = user;
        }
        return Tasks.forResult(new AuthResult(user));
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    synchronized void remove(FirebaseUser user) {
        if (currentUser == user) currentUser = null;
    }
}
