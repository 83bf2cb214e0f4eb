package com.dorvotia.common.component_profile_card_view

/**
 * Posted on the bus when the top banner of the profile cards must be evaluated again (for example
 * after the likes run out or a discount offer changes).
 */
class ReRenderProfileCardTopBannerEvent
