// Stand-in for ML Kit's FaceDetector: the face model can't run here, so every image is answered
// with no face found (an empty list), as the real detector answers an image without a face.
package com.google.mlkit.vision.face;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import java.util.Collections;
import java.util.List;

public class FaceDetector {

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    @NonNull
    public Task<List<Face>> process(@NonNull InputImage image) {
        return Tasks.forResult(Collections.emptyList());
    }

    public void close() {
    }
}
