package com.dorvotia.common.model.profile

import com.dorvotia.common.model.profile.picture.ProfilePicture

/**
 * The property form of [getAvatar], as its callers read it.
 */
val Profile?.avatar: ProfilePicture
    get() = getAvatar()
