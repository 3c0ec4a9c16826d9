package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.journey.JourneySuccessNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * Null survives the route only because "%02null%03" from serializeValue percent-decodes to the
 * exact marker parseValue checks. Edit both markers together. Other values must come back as
 * JourneySuccessNavArgs, or the cast throws ClassCastException.
 */
public class JourneySuccessNavArgsNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<JourneySuccessNavArgs?>() {
    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun `get`(bundle: Bundle, key: String): JourneySuccessNavArgs? =
        bundle.getParcelable<JourneySuccessNavArgs>(key)

    /**
     * How the argument is saved / restored side effectless (in Bundles for example)
     */
    public override fun put(
        bundle: Bundle,
        key: String,
        `value`: JourneySuccessNavArgs?
    ): Unit {
        // Null is stored as a null entry, so get returns null for it, as it does for a missing
        // key.
        bundle.putParcelable(key, value)
    }

    /**
     * How the argument is parsed from a route string.
     *
     * The decoded null marker is parsed as null.
     */
    public override fun parseValue(`value`: String): JourneySuccessNavArgs? =
        if (value == "\u0002null\u0003") null else this.stringSerializer.fromRouteString(value) as JourneySuccessNavArgs
    

    /**
     * A small string describing what is the route argument value.
     *
     * This function is responsible for encoding the string properly in order to support
     * special characters.
     */
    public override fun serializeValue(`value`: JourneySuccessNavArgs?): String =
        if (value == null) "%02null%03" else encodeForRoute(this.stringSerializer.toRouteString(value))
    

    /**
     * Retrieves the argument from a SavedStateHandle.
     */
    public override fun `get`(savedStateHandle: SavedStateHandle, key: String): JourneySuccessNavArgs? =
        savedStateHandle.get<JourneySuccessNavArgs>(key)
}
