/*
 * Carries ContestReceiptNavArgs, or null, across a Bundle Parcelable, a SavedStateHandle entry and
 * a route string. Route conversion relies on the injected serializer for values and on a fixed
 * marker for null, which parseValue checks before any deserialization.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.contest.ContestReceiptNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class ContestReceiptNavArgsNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>):
    DestinationsNavType<ContestReceiptNavArgs?>() {
  
  override fun get(bundle: Bundle, key: String): ContestReceiptNavArgs? {
    return bundle.getParcelable(key)
  }
  
  override fun put(
    bundle: Bundle,
    key: String,
    value: ContestReceiptNavArgs?,
  ) {
    return bundle.putParcelable(key, value)
  }
  
  override fun parseValue(value: String): ContestReceiptNavArgs? {
    // The route is decoded before this call, so the decoded marker is what arrives here. Other
    // strings are deserialized, and the cast throws if the object is not a ContestReceiptNavArgs.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      this.stringSerializer.fromRouteString(value) as ContestReceiptNavArgs
    }
  }
  
  override fun serializeValue(value: ContestReceiptNavArgs?): String {
    // Null yields the escaped marker; a value is serialized and then route-encoded so that its
    // characters cannot break the path.
    return if (value == null) {
      "%02null%03"
    } else {
      encodeForRoute(this.stringSerializer.toRouteString(value))
    }
  }
  
  override fun get(savedStateHandle: SavedStateHandle, key: String): ContestReceiptNavArgs? {
    return savedStateHandle.get<ContestReceiptNavArgs>(key)
  }
}
