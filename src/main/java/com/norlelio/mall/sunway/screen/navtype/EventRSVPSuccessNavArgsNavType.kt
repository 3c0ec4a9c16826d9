/*
 * Converts EventRSVPSuccessNavArgs, or null, between a Parcelable in a Bundle, an entry in a
 * SavedStateHandle and a string embedded in a route. The injected serializer produces and reads
 * route text for real values, while null is represented by a fixed marker, so that a destination
 * opened without this argument still gets null back.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.event.EventRSVPSuccessNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class EventRSVPSuccessNavArgsNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>):
    DestinationsNavType<EventRSVPSuccessNavArgs?>() {
  
  override fun get(bundle: Bundle, key: String): EventRSVPSuccessNavArgs? {
    return bundle.getParcelable(key)
  }
  
  override fun put(
    bundle: Bundle,
    key: String,
    value: EventRSVPSuccessNavArgs?,
  ) {
    return bundle.putParcelable(key, value)
  }
  
  override fun parseValue(value: String): EventRSVPSuccessNavArgs? {
    // This check sees the URL-decoded marker written by serializeValue. Other text is
    // deserialized, and the cast throws if the result has another class.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      this.stringSerializer.fromRouteString(value) as EventRSVPSuccessNavArgs
    }
  }
  
  override fun serializeValue(value: EventRSVPSuccessNavArgs?): String {
    // Null maps to the escaped marker. Otherwise the serialized text is encoded so that reserved
    // characters cannot split or cut short the route.
    return if (value == null) {
      "%02null%03"
    } else {
      encodeForRoute(this.stringSerializer.toRouteString(value))
    }
  }
  
  override fun get(savedStateHandle: SavedStateHandle, key: String): EventRSVPSuccessNavArgs? {
    return savedStateHandle.get<EventRSVPSuccessNavArgs>(key)
  }
}
