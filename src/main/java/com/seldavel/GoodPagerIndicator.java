package com.seldavel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots, one a page of the pager that it follows: the current page's dot is larger and
 * in the active colour, the others smaller and in the inactive colour.
 */
public class GoodPagerIndicator extends View {

    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxSize;
    private final float minSize;
    private final float spacing;
    private int count;
    private int selected;

    public GoodPagerIndicator(Context context) {
        this(context, null);
    }

    public GoodPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        maxSize = 8 * density;
        minSize = 6 * density;
        spacing = 8 * density;
        activePaint.setColor(Color.WHITE);
        inactivePaint.setColor(Color.argb(128, 255, 255, 255));
    }

    /** Follows a ViewPager: its adapter's page count and the page selected. */
    public void attachTo(final ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        update(adapter != null ? adapter.getCount() : 0, pager.getCurrentItem());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                update(count, position);
            }
        });
    }

    /** Follows a ViewPager2: its adapter's item count, also when it changes, and the page selected. */
    public void attachTo(final ViewPager2 pager) {
        final RecyclerView.Adapter<?> adapter = pager.getAdapter();
        update(adapter != null ? adapter.getItemCount() : 0, pager.getCurrentItem());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                update(count, position);
            }
        });
        if (adapter != null) {
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    update(adapter.getItemCount(), pager.getCurrentItem());
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    onChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    onChanged();
                }
            });
        }
    }

    private void update(int count, int selected) {
        boolean resize = count != this.count;
        this.count = count;
        this.selected = selected;
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(count * maxSize + Math.max(0, count - 1) * spacing) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(maxSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float contentWidth = count * maxSize + Math.max(0, count - 1) * spacing;
        float x = (getWidth() - contentWidth) / 2 + maxSize / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            boolean active = i == selected;
            canvas.drawCircle(x, y, (active ? maxSize : minSize) / 2, active ? activePaint : inactivePaint);
            x += maxSize + spacing;
        }
    }
}
