package com.dorvotia.common.utils.glide

import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * The blur of glide-transformations: (radius, sampling).
 */
typealias GaussianBlurTransformation = BlurTransformation
