/*
 * Moves a nullable KiddieProfileNavArgs in and out of navigation state. put and get store it as a
 * Parcelable in a Bundle, and the SavedStateHandle get reads it back by key. serializeValue and
 * parseValue turn it into route text and back through the injected serializer, and null is carried
 * as a fixed marker instead of serializer output.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.kiddie.KiddieProfileNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class KiddieProfileNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<KiddieProfileNavArgs?>() {

    override fun get(bundle: Bundle, key: String): KiddieProfileNavArgs? {
        return bundle.getParcelable<KiddieProfileNavArgs>(key)
    }

    override fun put(bundle: Bundle, key: String, value: KiddieProfileNavArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): KiddieProfileNavArgs? {
        // Any string other than the exact marker goes to the serializer, and the non-null cast
        // throws if the serializer yields a different type.
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as KiddieProfileNavArgs
    }

    override fun serializeValue(value: KiddieProfileNavArgs?): String {
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): KiddieProfileNavArgs? {
        return savedStateHandle[key]
    }
}
