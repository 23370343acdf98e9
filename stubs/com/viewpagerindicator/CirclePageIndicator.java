/*
 * Stand-in for com.viewpagerindicator.CirclePageIndicator (Jake Wharton's ViewPagerIndicator),
 * which no registry here serves: one circle per page of the ViewPager, the current one filled.
 */
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentPage;
    private float radius;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    /**
     * The attributes are ignored, unlike the library, which reads radius, colors and stroke width
     * from them.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 3 * getResources().getDisplayMetrics().density;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public void setViewPager(ViewPager view) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = viewPager.getCurrentItem();
        invalidate();
    }

    public void setCurrentItem(int item) {
        if (viewPager == null) {
            throw new IllegalStateException("ViewPager has not been bound.");
        }
        viewPager.setCurrentItem(item);
        currentPage = item;
        invalidate();
    }

    public void setFillColor(int fillColor) {
        fillPaint.setColor(fillColor);
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setRadius(float radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewPager == null || viewPager.getAdapter() == null) {
            return;
        }
        int count = viewPager.getAdapter().getCount();
        if (count == 0) {
            return;
        }
        float spacing = radius * 3;
        float start = (getWidth() - spacing * (count - 1)) / 2f;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            float x = start + i * spacing;
            canvas.drawCircle(x, y, radius, i == currentPage ? fillPaint : strokePaint);
        }
    }

    /**
     * Does nothing here, unlike the library, where the filled circle follows the scroll offset
     * unless snapping is set.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
