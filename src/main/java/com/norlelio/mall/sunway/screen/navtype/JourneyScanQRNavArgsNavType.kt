package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.journey.JourneyScanQRNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * The encoded null marker in serializeValue ("%02null%03") decodes to the marker parseValue
 * compares against, so the two must stay identical after decoding. A non-null value that is not a
 * JourneyScanQRNavArgs fails the cast.
 */
public class JourneyScanQRNavArgsNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<JourneyScanQRNavArgs?>() {
    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun `get`(bundle: Bundle, key: String): JourneyScanQRNavArgs? =
        bundle.getParcelable<JourneyScanQRNavArgs>(key)

    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun put(
        bundle: Bundle,
        key: String,
        `value`: JourneyScanQRNavArgs?
    ): Unit {
        // A null value becomes a null entry, so get later yields null, the same as for an absent
        // key.
        bundle.putParcelable(key, value)
    }

    /**
     * How the argument is parsed from a route string.
     *
     * The decoded null marker is parsed as null.
     */
    public override fun parseValue(`value`: String): JourneyScanQRNavArgs? =
        if (value == "\u0002null\u0003") null else this.stringSerializer.fromRouteString(value) as JourneyScanQRNavArgs
    

    /**
     * A small string describing what is the route argument value.
     *
     * This function is responsible for encoding the string properly in order to support
     * special characters.
     */
    public override fun serializeValue(`value`: JourneyScanQRNavArgs?): String =
        if (value == null) "%02null%03" else encodeForRoute(this.stringSerializer.toRouteString(value))
    

    /**
     * Retrieves the argument from a SavedStateHandle.
     */
    public override fun `get`(savedStateHandle: SavedStateHandle, key: String): JourneyScanQRNavArgs? =
        savedStateHandle.get<JourneyScanQRNavArgs>(key)
}
