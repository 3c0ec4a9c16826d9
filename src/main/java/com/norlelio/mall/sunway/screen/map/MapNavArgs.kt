/*
 * Parcelable form of the map fields so they can travel in a Bundle; mallId has no default.
 */
package com.norlelio.mall.sunway.screen.map

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapNavArgs(
  val sourceNodeId: Int? = null,
  val targetNodeIds: List<Int>? = null,
  val mallId: Int?,
) : Parcelable
