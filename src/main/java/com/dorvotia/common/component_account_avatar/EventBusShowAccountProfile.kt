/*
 * Empty marker event that AccountAvatarView posts on the bus when its card is tapped.
 */
package com.dorvotia.common.component_account_avatar

class EventBusShowAccountProfile
