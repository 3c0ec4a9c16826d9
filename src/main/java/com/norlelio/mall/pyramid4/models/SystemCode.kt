package com.norlelio.mall.pyramid4.models

import java.io.Serializable

/**
 * One entry of a membership system-code table: key is the code, value its title. Serializable
 * because SystemCodeArgs carries a list of them in a Bundle.
 */
data class SystemCode(val key: String, val value: String) : Serializable
