/*
 * Mutable record of one swipe or drag draw pass: it holds the canvas, list, row holder, horizontal
 * offset and action state. It also holds a pixel threshold computed once from the list's screen
 * density. Drag and swipe flags, the last action state and the last direction start at zero, and
 * both pending values start at null.
 */
package app.activity.list.holder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

import o1.v.c.Intrinsics;

public final class SwipeState {
    public int dragStartFlags;
    public int swipeStartFlags;
    public int lastActionState;
    public int lastDirection;
    public Integer pendingDirection;
    public Integer pendingFlags;
    public int actionState;
    public Canvas canvas;
    public RecyclerView recyclerView;
    public int thresholdPx;
    public RecyclerView.ViewHolder viewHolder;
    public float dX;

    public SwipeState(Canvas c, RecyclerView rv, RecyclerView.ViewHolder vh, float dx, float dy, int actionState, boolean isCurrentlyActive) {
        Intrinsics.e(c, "canvas");
        Intrinsics.e(rv, "recyclerView");
        Intrinsics.e(vh, "viewHolder");
        this.dragStartFlags = 0;
        this.swipeStartFlags = 0;
        this.lastActionState = 0;
        this.lastDirection = 0;
        this.pendingDirection = null;
        this.pendingFlags = null;
        this.canvas = c;
        this.recyclerView = rv;
        this.viewHolder = vh;
        this.dX = dx;
        this.actionState = actionState;
        Context context = this.recyclerView.getContext();
        Intrinsics.d(context, "recyclerView.context");
        Resources resources = context.getResources();
        Intrinsics.d(resources, "recyclerView.context.resources");
        // 16dp converted to pixels
        this.thresholdPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16.0F, resources.getDisplayMetrics());
    }
}
