/*
 * Marks whether a completion refers to one activity or a whole journey.
 */
package com.norlelio.mall.sunway.screen.journey

enum class JourneyCompletionType {
    ACTIVITY,
    JOURNEY
}
