/*
 * Moves an InboxDetailsNavArgs value between Bundles, SavedStateHandle entries and route strings,
 * sending route text through the injected serializer and a fixed null marker.
 */
package com.norlelio.mall.sunway.screen.navtype

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.norlelio.mall.sunway.screen.inbox.InboxDetailsNavArgs
import com.ramcosta.composedestinations.navargs.DestinationsNavType
import com.ramcosta.composedestinations.navargs.DestinationsNavTypeSerializer
import com.ramcosta.composedestinations.navargs.utils.encodeForRoute

/**
 * The serializer is used only for route strings.
 */
public class InboxDetailsNavArgsNavType(
  private val stringSerializer: DestinationsNavTypeSerializer<Parcelable>
) : DestinationsNavType<InboxDetailsNavArgs?>() {
  public override fun `get`(bundle: Bundle, key: String): InboxDetailsNavArgs? =
      bundle.getParcelable<InboxDetailsNavArgs>(key)

  public override fun put(
    bundle: Bundle,
    key: String,
    `value`: InboxDetailsNavArgs?
  ): Unit {
    bundle.putParcelable(key, value)
  }

  /**
   * The decoded null marker yields null; other text must deserialize to InboxDetailsNavArgs, or
   * the cast throws.
   */
  public override fun parseValue(`value`: String): InboxDetailsNavArgs? =
      if (value == "\u0002null\u0003") null else this.stringSerializer.fromRouteString(value) as InboxDetailsNavArgs

  /**
   * Null becomes the percent-encoded form of the marker parseValue checks; other values are
   * serialized, then route-encoded.
   */
  public override fun serializeValue(`value`: InboxDetailsNavArgs?): String =
      if (value == null) "%02null%03" else encodeForRoute(this.stringSerializer.toRouteString(value))

  public override fun `get`(savedStateHandle: SavedStateHandle, key: String): InboxDetailsNavArgs? =
      savedStateHandle.get<InboxDetailsNavArgs>(key)
}
