/*
 * Event class with no fields, so only its type carries meaning.
 */
package com.dorvotia.common.events

class SensitiveContentSettingsChangedEvent
