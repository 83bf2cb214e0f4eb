/*
 * Turns photo challenge question text into the user's language by looking up the exact English
 * text in a fixed map of string resources. The nullable-receiver extensions on the bundle model
 * and on the game info pull the question out of their nested fields and pass it to the String
 * extension. Any null along the way becomes an empty string. The map is built on first use.
 */
package com.dorvotia.common.feature_ice_breaker

import android.content.Context
import com.dorvotia.common.R
import com.dorvotia.common.feature_message_thread.photo_challenge.IceBreakerPhotoChallengeBundleModel
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo

// Maps the English photo challenge question text to its localized string resource.
private val pcLocalizationMap: Map<String, Int> by lazy {
    buildMap {
        put("Send a photo of your favorite body part", R.string.ice_break__pc__qid26)
        put("Send a photo of your flirty face", R.string.ice_break__pc__qid27)
        put("Show me something people normally wouldn't see", R.string.ice_break__pc__qid28)
        put("Send a photo of you in your best outfit", R.string.ice_break__pc__qid29)
        put("Send a photo of your favorite toy", R.string.ice_break__pc__qid30)
        put("Send a photo of you biting your lip", R.string.ice_break__pc__qid31)
        put("Send a photo of you sticking your tongue out", R.string.ice_break__pc__qid32)
        put("Send a photo of you drunk", R.string.ice_break__pc__qid33)
        put("Send a photo of you in bed", R.string.ice_break__pc__qid34)
        put("Send a photo of you in PJs", R.string.ice_break__pc__qid35)
        put("Send your best selfie", R.string.ice_break__pc__qid36)
        put("Send your silliest selfie", R.string.ice_break__pc__qid37)
        put("Send your favorite profile pic of yourself", R.string.ice_break__pc__qid38)
        put("Send your favorite celeb crush's photo", R.string.ice_break__pc__qid39)
        put("Send the 3rd photo in your camera roll", R.string.ice_break__pc__qid40)
        put("Send a photo of you making a duck face", R.string.ice_break__pc__qid41)
        put("Send a photo that shows your current mood", R.string.ice_break__pc__qid42)
        put("Send your worst selfie", R.string.ice_break__pc__qid43)
        put("Send a photo of you making an old person face", R.string.ice_break__pc__qid44)
        put("Send a photo of you looking happy", R.string.ice_break__pc__qid45)
        put("Send a photo of you looking sad", R.string.ice_break__pc__qid46)
        put("Send a selfie from a high angle", R.string.ice_break__pc__qid47)
        put("Send a selfie from a low angle", R.string.ice_break__pc__qid48)
        put("Send a photo of something you love", R.string.ice_break__pc__qid49)
        put("Send a photo of something you hate", R.string.ice_break__pc__qid50)
        put("Send a photo of something you want", R.string.ice_break__pc__qid51)
    }
}

/**
 * Uses replyChallengeTopic as the question text; a null model or topic yields "" rather than any
 * English fallback.
 */
fun IceBreakerPhotoChallengeBundleModel?.localizeIceBreakerPhotoChallengeQuestion(context: Context?) =
    this?.replyChallengeTopic?.localizeIceBreakerPhotoChallengeQuestion(context).orEmpty()

/**
 * Reads details.pcQuestion; if the info, its details or the question is null, the result is an
 * empty string, never null.
 */
fun IceBreakerGameInfo?.localizeIceBreakerPhotoChallengeQuestion(context: Context?) =
    this?.details?.pcQuestion?.localizeIceBreakerPhotoChallengeQuestion(context).orEmpty()

/**
 * Matching is exact and case-sensitive, and unmatched text or a null context returns the receiver
 * unchanged. Example: "Send your best selfie" with a context gives
 * getString(R.string.ice_break__pc__qid36), while "send your best selfie" comes back as is.
 */
fun String.localizeIceBreakerPhotoChallengeQuestion(context: Context?) =
    pcLocalizationMap[this]?.let { context?.getString(it) } ?: this
