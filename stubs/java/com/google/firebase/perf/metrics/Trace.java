// Stand-in for Firebase Performance's Trace: a named span with attributes that is reported nowhere.
package com.google.firebase.perf.metrics;

import androidx.annotation.NonNull;
import java.util.HashMap;
import java.util.Map;

public class Trace {

    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startTime;
    private long stopTime;

    public Trace(@NonNull String name) {
        this.name = name;
    }

    public void start() {
        startTime = System.nanoTime();
    }

    public void stop() {
        stopTime = System.nanoTime();
    }

    public void putAttribute(@NonNull String attribute, @NonNull String value) {
        attributes.put(attribute, value);
    }
}
