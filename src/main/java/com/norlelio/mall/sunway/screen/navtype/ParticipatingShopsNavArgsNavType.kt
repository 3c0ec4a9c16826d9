/*
 * Turns a nullable ParticipatingShopsNavArgs into navigation data and back: Parcelable storage in
 * Bundles and SavedStateHandle by key, and route text through the injected serializer.
 * serializeValue and parseValue form a pair, each recognising null through a reserved marker
 * rather than through the serializer.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.reward.ParticipatingShopsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

class ParticipatingShopsNavArgsNavType(
    private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<ParticipatingShopsNavArgs?>() {

    override fun get(bundle: Bundle, key: String): ParticipatingShopsNavArgs? {
        return bundle.getParcelable<ParticipatingShopsNavArgs>(key)
    }

    override fun put(bundle: Bundle, key: String, value: ParticipatingShopsNavArgs?) {
        bundle.putParcelable(key, value)
    }

    override fun parseValue(value: String): ParticipatingShopsNavArgs? {
        return if (value == "\u0002null\u0003") null else stringSerializer.fromRouteString(value) as ParticipatingShopsNavArgs
    }

    override fun serializeValue(value: ParticipatingShopsNavArgs?): String {
        return if (value == null) "%02null%03" else encodeForRoute(stringSerializer.toRouteString(value))
    }

    override fun get(savedStateHandle: SavedStateHandle, key: String): ParticipatingShopsNavArgs? {
        return savedStateHandle[key]
    }
}
