/*
 * Success kinds carried by JourneySuccessNavArgs, which parcels each by its name.
 */
package com.norlelio.mall.sunway.screen.journey

enum class JourneySuccessType {
    JOURNEY_COMPLETED_AUTO,
    JOURNEY_COMPLETED_MANUAL,
    STAMP_COLLECTED,
    REDEEM_SUCCESS,
}
