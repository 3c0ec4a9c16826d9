/*
 * Converts AmenityDetailsNavArgs, or null, between three forms: a Parcelable in a Bundle, an entry
 * in a SavedStateHandle, and a string inside a route. Route strings go through the injected
 * serializer, and null travels as a fixed marker so that it survives the round trip.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.amenity.AmenityDetailsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class AmenityDetailsNavArgsNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>):
    DestinationsNavType<AmenityDetailsNavArgs?>() {
  
  override fun get(bundle: Bundle, key: String): AmenityDetailsNavArgs? {
    return bundle.getParcelable(key)
  }
  
  override fun put(
    bundle: Bundle,
    key: String,
    value: AmenityDetailsNavArgs?,
  ) {
    return bundle.putParcelable(key, value)
  }
  
  override fun parseValue(value: String): AmenityDetailsNavArgs? {
    // Compares against the URL-decoded form of the marker that serializeValue writes. Any other
    // string goes to the serializer, and the cast throws if that yields another type.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      this.stringSerializer.fromRouteString(value) as AmenityDetailsNavArgs
    }
  }
  
  override fun serializeValue(value: AmenityDetailsNavArgs?): String {
    // A non-null value is serialized and then encoded, so that characters reserved in routes
    // cannot split the argument.
    return if (value == null) {
      "%02null%03"
    } else {
      encodeForRoute(this.stringSerializer.toRouteString(value))
    }
  }
  
  override fun get(savedStateHandle: SavedStateHandle, key: String): AmenityDetailsNavArgs? {
    return savedStateHandle.get<AmenityDetailsNavArgs>(key)
  }
}
