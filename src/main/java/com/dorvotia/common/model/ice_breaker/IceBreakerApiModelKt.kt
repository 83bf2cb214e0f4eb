/*
 * Gives a game result's first gallery picture, falling back to ProfilePicture.empty() when none
 * exists.
 */
@file:JvmName("IceBreakerApiModelKt")

package com.dorvotia.common.model.ice_breaker

import com.dorvotia.common.model.profile.picture.ProfilePicture

fun IceBreakerGameResultModel?.getAvatar() = this?.gallery?.firstOrNull() ?: ProfilePicture.empty()
