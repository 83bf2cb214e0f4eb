/*
 * Lists the reasons a photo upload can be rejected, grouped by stage: decoding the image, checking
 * for a face, the upload API calls, and content-moderation categories. Each constant carries a
 * lowercase readable text in value.
 */
package com.dorvotia.common.component_photo_upload.util

enum class PhotoUploadRejectReason(val value: String) {
    UNKNOWN("unknown"),

    // decode
    DECODE_FROM_GALLERY_FAILED("decode from gallery failed"),
    DECODE_FROM_CAMERA_FAILED("decode from camera failed"),
    DECODE_FROM_WEB_FAILED("decode from web failed"),
    PHOTO_SIZE_TOO_SMALL("photo size too small"),

    // check
    NO_FACE("no face"),

    // api
    API_GET_AWS_UPLOAD_URL_FAILED("get aws upload url failed"),
    /**
     * The upload-URL call succeeded, but the URL it returned is null or blank.
     */
    API_URL_FROM_GET_AWS_UPLOAD_URL_HAVING_ISSUE("url from API is null or blank"),
    API_UPLOAD_PHOTO_TO_AWS_FAILED("upload photo to s3 failed"),
    FORMAT_S3_URL_FAILED("format s3 URL failed"),
    API_REVIEW_PHOTO_FAILED("review photo failed"),

    // NSFW Reason
    NUDITY("nudity"),
    VIOLENCE("violence"),
    WEAPONS("weapons"),
    SEXUAL("sexual"),
    DISTURBING("disturbing"),
    GAMBLING("gambling"),
    HATE_SYMBOLS("hate symbols"),
    DRUGS("drugs"),
}
