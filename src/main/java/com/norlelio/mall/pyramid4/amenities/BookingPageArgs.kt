/*
 * Carries an amenity code, set either directly or from a Bundle through BaseArgs.fromBundle.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class BookingPageArgs : BaseArgs {

    lateinit var amenityCode: String

    constructor(amenityCode: String) {
        this.amenityCode = amenityCode
    }

    constructor(bundle: Bundle?) {
        // With a null bundle, amenityCode stays unset, and reading it throws
        // UninitializedPropertyAccessException.
        if (bundle != null) this.fromBundle(bundle)
    }
}
