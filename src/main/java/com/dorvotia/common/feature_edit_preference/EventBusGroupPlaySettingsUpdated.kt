/*
 * A marker event with no fields; its type alone is the signal.
 */
package com.dorvotia.common.feature_edit_preference

class EventBusGroupPlaySettingsUpdated
