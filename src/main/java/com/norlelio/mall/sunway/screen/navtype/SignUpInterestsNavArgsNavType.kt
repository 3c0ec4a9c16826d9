/*
 * Lets the navigation library carry a SignUpInterestsNavArgs, or null, as one route argument. The
 * value is stored as a Parcelable in a Bundle or SavedStateHandle. In a route string it becomes
 * the text made by the injected serializer, and null becomes a fixed marker that serializeValue
 * writes and parseValue matches.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.norlelio.mall.sunway.screen.signup.SignUpInterestsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class SignUpInterestsNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<SignUpInterestsNavArgs?>() {
    override fun get(bundle: Bundle, key: String): SignUpInterestsNavArgs? {
        // If the key is absent the result is null; a value of another type makes the cast throw.
        return bundle.getParcelable(key) as SignUpInterestsNavArgs?
    }

    override fun put(bundle: Bundle, key: String, value: SignUpInterestsNavArgs?) {
        return bundle.putParcelable(key, value as? Parcelable)
    }

    override fun parseValue(value: String): SignUpInterestsNavArgs? {
        // Route marker used for a null argument
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The cast throws if the serializer gives back some other Parcelable.
            stringSerializer.fromRouteString(value) as SignUpInterestsNavArgs
        }
    }

    override fun serializeValue(value: SignUpInterestsNavArgs?): String {
        // The percent-encoded marker stands for null; other values are encoded so the serializer's
        // text is valid in a route.
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): SignUpInterestsNavArgs? {
        return savedStateHandle.get<SignUpInterestsNavArgs>(key)
    }
}
