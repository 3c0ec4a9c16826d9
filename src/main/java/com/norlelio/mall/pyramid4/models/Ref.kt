package com.norlelio.mall.pyramid4.models

/**
 * The reward catalogue's free reference fields; the app reads ref1 (outlet), ref3 (date text),
 * ref6 (mall) and ref7 (image).
 */
data class Ref(
    val ref1: String,
    val ref2: String? = null,
    val ref3: String,
    val ref4: String? = null,
    val ref5: String? = null,
    val ref6: String,
    val ref7: String? = null
)
