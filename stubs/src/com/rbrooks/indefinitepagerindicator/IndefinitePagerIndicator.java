// Stand-in for IndefinitePagerIndicator (com.ryanjeffreybrooks:indefinitepagerindicator), not served here: a small
// View that draws one dot per page of the attached RecyclerView and marks the first fully shown one.
package com.rbrooks.indefinitepagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Unlike the library's indicator, this stub draws one equal-sized dot for every page, uses fixed
 * grey colours and reads no styling attributes from XML.
 */
public class IndefinitePagerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RecyclerView recyclerView;

    public IndefinitePagerIndicator(Context context) {
        this(context, null);
    }

    public IndefinitePagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (recyclerView == null || recyclerView.getAdapter() == null) return;
        int count = recyclerView.getAdapter().getItemCount();
        int selected = 0;
        if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            selected = Math.max(0, ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
        }
        float radius = getHeight() / 4f;
        float step = radius * 3;
        float start = getWidth() / 2f - step * (count - 1) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFF444444 : 0xFFBBBBBB);
            canvas.drawCircle(start + i * step, getHeight() / 2f, radius, paint);
        }
    }
}
