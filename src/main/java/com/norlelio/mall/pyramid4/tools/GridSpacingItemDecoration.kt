/*
 * Adds even spacing around items of a grid RecyclerView by splitting one spacing value across each
 * item's left and right edges according to its column. With includeEdge, the outer edges and the
 * first row's top also get the full spacing; without it, spacing goes only between items.
 */
package com.norlelio.mall.pyramid4.tools

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norlelio.mall.pyramid4.utils.toPx

class GridSpacingItemDecoration(private val spanCount: Int, private val spacingInDp: Float, private val includeEdge: Boolean): RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        val column = position % spanCount
        val spacing = spacingInDp.toPx()

        if (includeEdge) {
            // Integer split over columns, e.g. spanCount 3 and spacing 30: columns get left/right
            // 30/10, 20/20 and 10/30, so neighbouring gaps sum to 30 and the outer edges are 30.
            outRect.left = spacing - column * spacing / spanCount
            outRect.right = (column + 1) * spacing / spanCount

            if (position < spanCount){
                outRect.top = spacing
            }
            outRect.bottom = spacing
        } else {
            // Without edges, with spanCount 3 and spacing 30, the columns get left/right 0/20,
            // 10/10 and 20/0. Gaps between columns are 30 and the outer edges are 0.
            outRect.left = column * spacing / spanCount
            outRect.right = spacing - (column + 1) * spacing / spanCount
            if (position >= spanCount){
                outRect.top = spacing
            }
        }
    }
}
