package com.dorvotia.common.utils

import android.graphics.BitmapFactory
import com.airbnb.lottie.LottieAnimationView

/**
 * Images of the animation are read from [assetsFolder] in the app's assets; a missing image gives
 * none.
 */
fun LottieAnimationView.assignImageDelegate(assetsFolder: String) {
    setImageAssetDelegate { asset ->
        runCatching { context.assets.open(assetsFolder + asset.fileName).use { BitmapFactory.decodeStream(it) } }
            .getOrNull()
    }
}
