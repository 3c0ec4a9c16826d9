package com.norlelio.mall.pyramid4.models

/**
 * A floor of the mall. Levels sort by position, lowest floor first.
 */
data class Level(
    val id: Int,
    val code: String,
    val title: String,
    val label: String,
    val position: Int
) : Comparable<Level> {
    override fun compareTo(other: Level): Int = position.compareTo(other.position)
}
