/*
 * Event class with no fields, so every instance has the same content.
 */
package com.dorvotia.common.events

class TutorialStepEvent
