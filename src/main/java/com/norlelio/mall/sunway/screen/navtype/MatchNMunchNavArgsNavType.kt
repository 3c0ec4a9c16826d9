/*
 * Converts a nullable MatchNMunchNavArgs between its Parcelable form in a Bundle or
 * SavedStateHandle and a string form for routes. Non-null values pass through the injected
 * serializer and encodeForRoute, and null maps to a fixed marker in both directions.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.match_n_munch.MatchNMunchNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class MatchNMunchNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<MatchNMunchNavArgs?>() {

    override fun get(bundle: Bundle, key: String): MatchNMunchNavArgs? {
        return bundle.getParcelable<MatchNMunchNavArgs>(key)
    }

    override fun put(bundle: Bundle, key: String, value: MatchNMunchNavArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): MatchNMunchNavArgs? {
        // The comparison is exact, so only the full marker means null, and everything else,
        // including an empty string, is handed to the serializer.
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as MatchNMunchNavArgs
    }

    override fun serializeValue(value: MatchNMunchNavArgs?): String {
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): MatchNMunchNavArgs? {
        return savedStateHandle[key]
    }
}
