package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.event.EventSessionsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Null must round-trip through the route: serializeValue writes "%02null%03", which
 * percent-decodes to the exact marker parseValue tests. Change both together. A non-null result
 * from stringSerializer that is not an EventSessionsNavArgs fails the cast with
 * ClassCastException.
 */
public class EventSessionsNavArgsNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<EventSessionsNavArgs?>() {
    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun `get`(bundle: Bundle, key: String): EventSessionsNavArgs? =
        bundle.getParcelable<EventSessionsNavArgs>(key)

    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun put(
        bundle: Bundle,
        key: String,
        `value`: EventSessionsNavArgs?
    ): Unit {
        // A null value is kept as a null entry, so get returns null for it, just as for a missing
        // key.
        bundle.putParcelable(key, value)
    }

    /**
     * How the argument is parsed from a route string.
     *
     * The decoded null marker is parsed as null.
     */
    public override fun parseValue(`value`: String): EventSessionsNavArgs? =
        if (value == "\u0002null\u0003") null else this.stringSerializer.fromRouteString(value) as EventSessionsNavArgs
    

    /**
     * A small string describing what is the route argument value.
     *
     * This function is responsible for encoding the string properly in order to support
     * special characters.
     */
    public override fun serializeValue(`value`: EventSessionsNavArgs?): String =
        if (value == null) "%02null%03" else encodeForRoute(this.stringSerializer.toRouteString(value))
    

    /**
     * Retrieves the argument from a SavedStateHandle.
     */
    public override fun `get`(savedStateHandle: SavedStateHandle, key: String): EventSessionsNavArgs? =
        savedStateHandle.get<EventSessionsNavArgs>(key)
}
