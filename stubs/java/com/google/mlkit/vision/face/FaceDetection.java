// Stand-in for ML Kit face detection (com.google.mlkit:face-detection, not served here; its model
// is native code that can't run on this machine). FaceDetection.getClient gives a detector that
// finds no face in any image: process() completes at once with an empty list.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;

public class FaceDetection {

    @NonNull
    public static FaceDetector getClient(@NonNull FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
