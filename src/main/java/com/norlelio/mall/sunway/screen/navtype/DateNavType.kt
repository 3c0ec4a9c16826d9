/*
 * Moves a java.util.Date, or null, between a Bundle, a SavedStateHandle and a route string. Dates
 * are handled through Serializable, not Parcelable, and null in routes uses the same fixed marker
 * scheme as the Parcelable types.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute
import java.io.Serializable
import java.util.Date

class DateNavType(private val stringSerializer: DestinationsNavTypeSerializer<Serializable>):
    DestinationsNavType<Date?>() {
  
  override fun get(bundle: Bundle, key: String): Date? {
    // The cast throws if the key holds a Serializable that is not a Date; an absent key gives
    // null.
    return bundle.getSerializable(key) as Date?
  }
  
  override fun put(
    bundle: Bundle,
    key: String,
    value: Date?,
  ) {
    return bundle.putSerializable(key, value)
  }
  
  override fun parseValue(value: String): Date? {
    return if (value == "\u0002null\u0003") {
      null
    } else {
      // Anything other than the decoded null marker must deserialize to a Date, or the cast
      // throws.
      this.stringSerializer.fromRouteString(value) as Date
    }
  }
  
  override fun serializeValue(value: Date?): String {
    return if (value == null) {
      "%02null%03"
    } else {
      encodeForRoute(this.stringSerializer.toRouteString(value))
    }
  }
  
  override fun get(savedStateHandle: SavedStateHandle, key: String): Date? {
    return savedStateHandle.get<Date>(key)
  }
}
