/*
 * Lets MultipleLocationsNavArgs, possibly null, travel as a navigation argument. Bundle storage
 * uses putParcelable and getParcelable. Route strings come from the injected serializer and pass
 * through encodeForRoute, while null is written and read as a marker that bypasses the serializer.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.journey.MultipleLocationsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * The serializer is typed to Parcelable, so parseValue must cast its result back to
 * MultipleLocationsNavArgs.
 */
class MultipleLocationsNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<MultipleLocationsNavArgs?>() {

    override fun get(bundle: Bundle, key: String): MultipleLocationsNavArgs? {
        return bundle.getParcelable<MultipleLocationsNavArgs>(key)
    }

    override fun put(bundle: Bundle, key: String, value: MultipleLocationsNavArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): MultipleLocationsNavArgs? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as MultipleLocationsNavArgs
    }

    override fun serializeValue(value: MultipleLocationsNavArgs?): String {
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): MultipleLocationsNavArgs? {
        // Returns whatever is stored under key, or null when the handle has no such entry.
        return savedStateHandle[key]
    }
}
