/*
 * Lets the navigation library carry a ReceiptDetailsNavArgs, or null, as one route argument.
 * Between screens the value travels as a Parcelable in a Bundle or SavedStateHandle. In a route
 * string it becomes the text made by the injected serializer, and null becomes a fixed marker that
 * serializeValue writes and parseValue recognises.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle

import com.norlelio.mall.sunway.screen.submit_receipt.ReceiptDetailsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class ReceiptDetailsNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>,
) : DestinationsNavType<ReceiptDetailsNavArgs?>() {
    override fun get(bundle: Bundle, key: String): ReceiptDetailsNavArgs? {
        // A missing key gives null; a stored value of another type makes the cast throw.
        return bundle.getParcelable(key) as ReceiptDetailsNavArgs?
    }

    override fun put(bundle: Bundle, key: String, value: ReceiptDetailsNavArgs?) {
        return bundle.putParcelable(key, value as? Parcelable)
    }

    override fun parseValue(value: String): ReceiptDetailsNavArgs? {
        // Route marker used for a null argument
        return if (value == "\u0002null\u0003") {
            null
        } else {
            // The non-null cast throws if the serializer returns a different Parcelable.
            stringSerializer.fromRouteString(value) as ReceiptDetailsNavArgs
        }
    }

    override fun serializeValue(value: ReceiptDetailsNavArgs?): String {
        // Null is written as the percent-encoded form of the marker that parseValue checks; other
        // values are encoded so the serializer's text fits in a route.
        return if (value == null) {
            "%02null%03"
        } else {
            encodeForRoute(stringSerializer.toRouteString(value))
        }
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ReceiptDetailsNavArgs? {
        return savedStateHandle.get<ReceiptDetailsNavArgs>(key)
    }
}
