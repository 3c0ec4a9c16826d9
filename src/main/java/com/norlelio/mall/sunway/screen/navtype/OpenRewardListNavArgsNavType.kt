/*
 * Reads and writes a nullable OpenRewardListNavArgs for navigation. The Bundle methods store it as
 * a Parcelable under the given key. The route methods map it to and from text through the injected
 * serializer and reserve a marker string for null.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.reward.OpenRewardListNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class OpenRewardListNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<OpenRewardListNavArgs?>() {

    override fun get(bundle: Bundle, key: String): OpenRewardListNavArgs? {
        return bundle.getParcelable<OpenRewardListNavArgs>(key)
    }

    override fun put(bundle: Bundle, key: String, value: OpenRewardListNavArgs?) {
        // A null value is passed straight to putParcelable, so a later get on the same key returns
        // null.
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): OpenRewardListNavArgs? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as OpenRewardListNavArgs
    }

    override fun serializeValue(value: OpenRewardListNavArgs?): String {
        // Only non-null values are route-encoded, and the null branch returns a literal that is
        // already percent-encoded.
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): OpenRewardListNavArgs? {
        return savedStateHandle[key]
    }
}
