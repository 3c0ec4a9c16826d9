package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * serializeValue writes "%02null%03" for null, which percent-decodes to the marker parseValue
 * tests. Both must change together. Any non-null value the serializer returns that is not a
 * JourneyDetailsNavArgs makes the cast throw ClassCastException.
 */
public class JourneyDetailsNavArgsNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<JourneyDetailsNavArgs?>() {
    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun `get`(bundle: Bundle, key: String): JourneyDetailsNavArgs? =
        bundle.getParcelable<JourneyDetailsNavArgs>(key)

    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun put(
        bundle: Bundle,
        key: String,
        `value`: JourneyDetailsNavArgs?
    ): Unit {
        // Null is written as a null entry, so get returns null for it, just as for a missing key.
        bundle.putParcelable(key, value)
    }

    /**
     * How the argument is parsed from a route string.
     *
     * The decoded null marker is parsed as null.
     */
    public override fun parseValue(`value`: String): JourneyDetailsNavArgs? =
        if (value == "\u0002null\u0003") null else this.stringSerializer.fromRouteString(value) as JourneyDetailsNavArgs
    

    /**
     * A small string describing what is the route argument value.
     *
     * This function is responsible for encoding the string properly in order to support
     * special characters.
     */
    public override fun serializeValue(`value`: JourneyDetailsNavArgs?): String =
        if (value == null) "%02null%03" else encodeForRoute(this.stringSerializer.toRouteString(value))
    

    /**
     * Retrieves the argument from a SavedStateHandle.
     */
    public override fun `get`(savedStateHandle: SavedStateHandle, key: String): JourneyDetailsNavArgs? =
        savedStateHandle.get<JourneyDetailsNavArgs>(key)
}
