package com.norlelio.mall.sunway.screen.map

import com.melviren.sunwaymalls.models.Level

// Orders levels by position, highest first.
class LevelPositionDescending : Comparator<Level> {
    override fun compare(o1: Level, o2: Level): Int {
        // The arguments are swapped, so position 3 sorts before position 1.
        return compareValues(o2.position, o1.position)
    }
}
