/*
 * Defines the fixed set of malls, each pairing an identifier string with display names and a cover
 * drawable; Repository persists and matches malls by that identifier.
 */
package com.norlelio.mall.sunway.data

import com.norlelio.mall.sunway.R

enum class MallType(val value: String, val shortName: String, val fullName: String, val coverResId: Int) {
    PYRAMID("PYRAMID", "Pyramid", "Sunway Pyramid", R.drawable.im_pyramid_cover),
    VELOCITY("VELOCITY", "Velocity", "Sunway Velocity Mall", R.drawable.im_velocity_cover),
    CARNIVAL("CARNIVAL", "Carnival", "Sunway Carnival Mall", R.drawable.im_carnival_cover),
    PUTRA("PUTRA", "Putra", "Sunway Putra Mall", R.drawable.im_putra_cover),
    GIZA("GIZA", "Giza", "Sunway Giza Mall", R.drawable.im_giza_cover),
    CITRINE("CITRINE", "Citrine", "Sunway Citrine", R.drawable.im_citrine_cover),
    /**
     * The identifier differs from the constant name here and for E_MALL, so lookups must compare
     * value, not name.
     */
    BIG_BOX("BIGBOX", "Big Box", "Sunway Big Box Retail Park", R.drawable.im_big_box_cover),
    E_MALL("EMALL", "eMall",  "Sunway eMall", R.drawable.im_emalls_cover)
}
