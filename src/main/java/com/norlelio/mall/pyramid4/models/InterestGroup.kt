/*
 * An interest group identified only by its name, which cannot be null.
 */
package com.norlelio.mall.pyramid4.models

data class InterestGroup(val name: String)
