/*
 * Pairs a mutable list of Amenity items with an integer totalCount.
 */
package com.norlelio.mall.pyramid4.models

data class AmenityInfo (var totalCount: Int, var items: List<Amenity>)
