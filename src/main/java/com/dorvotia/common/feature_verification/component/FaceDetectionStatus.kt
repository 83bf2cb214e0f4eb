/*
 * Lists face check outcomes, from missing or multiple faces to framing, lighting and eye state.
 */
package com.dorvotia.common.feature_verification.component

enum class FaceDetectionStatus {
    UNKNOWN,
    NO_FACE_DETECTED,
    MULTIPLE_FACES_DETECTED,
    NO_FACE_IN_DETECTION_AREA,
    NO_STRAIGHTEN_FACE,
    FACE_TOO_SMALL,
    INSUFFICIENT_LIGHTING,
    EYES_NOT_DETECTED,
    EYES_OPEN,
    EYES_CLOSE
}
