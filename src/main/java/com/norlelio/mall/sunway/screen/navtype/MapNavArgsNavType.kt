/*
 * Carries a nullable MapNavArgs through navigation, writing it to Bundles as a Parcelable and to
 * route strings through the wrapped serializer. get, put and the SavedStateHandle get all look
 * values up by the caller's key.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class MapNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<MapNavArgs?>() {

    override fun get(bundle: Bundle, key: String): MapNavArgs? {
        return bundle.getParcelable<MapNavArgs>(key)
    }

    override fun put(bundle: Bundle, key: String, value: MapNavArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): MapNavArgs? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as MapNavArgs
    }

    override fun serializeValue(value: MapNavArgs?): String {
        // Null skips the serializer and is returned already percent-encoded, and percent-decoding
        // %02null%03 gives the marker that parseValue tests for.
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): MapNavArgs? {
        return savedStateHandle[key]
    }
}
