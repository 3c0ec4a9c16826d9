/*
 * Sorts levels by position from highest to lowest, e.g. 3, 2, 1.
 */
package com.norlelio.mall.sunway.screen.directory

import com.melviren.sunwaymalls.models.Level

class DescendingPositionComparator : Comparator<Level> {
    override fun compare(a: Level, b: Level): Int = compareValues(b.position, a.position)
}
