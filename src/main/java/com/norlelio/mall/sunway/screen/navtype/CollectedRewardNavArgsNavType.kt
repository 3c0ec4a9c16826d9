/*
 * Moves CollectedRewardNavArgs, or its absence, between a Bundle Parcelable, a SavedStateHandle
 * entry and a route string. The injected serializer handles route text for real values, while null
 * is written as a fixed marker that parsing recognises before the serializer is reached.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.reward.CollectedRewardNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class CollectedRewardNavArgsNavType(private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>):
    DestinationsNavType<CollectedRewardNavArgs?>() {
  
  override fun get(bundle: Bundle, key: String): CollectedRewardNavArgs? {
    return bundle.getParcelable(key)
  }
  
  override fun put(
    bundle: Bundle,
    key: String,
    value: CollectedRewardNavArgs?,
  ) {
    return bundle.putParcelable(key, value)
  }
  
  override fun parseValue(value: String): CollectedRewardNavArgs? {
    // The marker arrives here already URL-decoded, so it is compared in decoded form. Other input
    // goes to the serializer, and the cast fails at runtime if the decoded object is of another
    // class.
    return if (value == "\u0002null\u0003") {
      null
    } else {
      this.stringSerializer.fromRouteString(value) as CollectedRewardNavArgs
    }
  }
  
  override fun serializeValue(value: CollectedRewardNavArgs?): String {
    // The null marker is stored percent-escaped. Real values are encoded after serialization so
    // that they stay a single route segment.
    return if (value == null) {
      "%02null%03"
    } else {
      encodeForRoute(this.stringSerializer.toRouteString(value))
    }
  }
  
  override fun get(savedStateHandle: SavedStateHandle, key: String): CollectedRewardNavArgs? {
    return savedStateHandle.get<CollectedRewardNavArgs>(key)
  }
}
