/*
 * Sets the bottom offset of each item in a vertical RecyclerView, turning spacingInDp into pixels
 * with toPx.
 */
package com.norlelio.mall.pyramid4.tools

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.utils.toPx

class VerticalSpacingItemDecoration(private val spacingInDp: Float): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A gap of one spacing between rows, none after the last.
        if (parent.getChildAdapterPosition(view) < (parent.adapter?.itemCount ?: 0) - 1) {
            // With 4 items, positions 0 to 2 get this bottom offset and position 3 keeps 0; with
            // no adapter the limit is -1, so no item gets an offset.
            outRect.bottom = spacingInDp.toPx()
        }
    }
}
