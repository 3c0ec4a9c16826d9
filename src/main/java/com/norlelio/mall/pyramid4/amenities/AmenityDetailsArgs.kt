/*
 * Carries an amenity code, either given directly or read from a Bundle through fromBundle.
 */
package com.norlelio.mall.pyramid4.amenities

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class AmenityDetailsArgs : BaseArgs {
    lateinit var amenityCode: String

    constructor(amenityCode: String) : super() {
        this.amenityCode = amenityCode
    }

    constructor(bundle: Bundle?) : super() {
        // With a null bundle, amenityCode stays unset and reading it throws.
        if (bundle != null) {
            fromBundle(bundle)
        }
    }
}
