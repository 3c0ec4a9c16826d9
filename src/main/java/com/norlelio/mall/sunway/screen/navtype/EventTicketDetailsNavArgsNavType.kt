package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.event.EventTicketDetailsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

public class EventTicketDetailsNavArgsNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<EventTicketDetailsNavArgs?>() {
    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun `get`(bundle: Bundle, key: String): EventTicketDetailsNavArgs? =
        bundle.getParcelable<EventTicketDetailsNavArgs>(key)

    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun put(
        bundle: Bundle,
        key: String,
        `value`: EventTicketDetailsNavArgs?
    ): Unit {
        // Null is stored as a null entry, so get later reads back null, the same as when the key
        // is absent.
        bundle.putParcelable(key, value)
    }

    /**
     * How the argument is parsed from a route string.
     *
     * The decoded null marker is parsed as null.
     */
    public override fun parseValue(`value`: String): EventTicketDetailsNavArgs? =
        if (value == "\u0002null\u0003") null else this.stringSerializer.fromRouteString(value) as EventTicketDetailsNavArgs
    

    /**
     * A small string describing what is the route argument value.
     *
     * This function is responsible for encoding the string properly in order to support
     * special characters.
     */
    public override fun serializeValue(`value`: EventTicketDetailsNavArgs?): String =
        if (value == null) "%02null%03" else encodeForRoute(this.stringSerializer.toRouteString(value))
    

    /**
     * Retrieves the argument from a SavedStateHandle.
     */
    public override fun `get`(savedStateHandle: SavedStateHandle, key: String): EventTicketDetailsNavArgs? =
        savedStateHandle.get<EventTicketDetailsNavArgs>(key)
}
