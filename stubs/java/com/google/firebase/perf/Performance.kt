// Stand-in for Firebase Performance's Kotlin extension Firebase.performance (no-op tracing).
package com.google.firebase.perf

import com.google.firebase.Firebase

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.getInstance()
