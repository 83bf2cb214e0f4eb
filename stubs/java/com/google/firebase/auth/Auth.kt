// Stand-in for Firebase Auth's Kotlin extension Firebase.auth (firebase-auth, not served here).
package com.google.firebase.auth

import com.google.firebase.Firebase

val Firebase.auth: FirebaseAuth
    get() = FirebaseAuth.getInstance()
