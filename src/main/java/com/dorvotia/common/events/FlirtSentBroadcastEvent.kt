/*
 * Event carrying the profile a flirt was sent to.
 */
package com.dorvotia.common.events

import com.dorvotia.common.model.profile.Profile

data class FlirtSentBroadcastEvent(val profile: Profile)
