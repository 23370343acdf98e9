/*
 * Runnable that fades a header's month-number label to full opacity over 500 ms; unlike
 * DayOfWeekAnimator, it has no end action and leaves the bound item untouched.
 */
package app.diary.header;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class MonthNumberAnimator implements Runnable {
    public final StickyHeaderAdapter.HeaderViewHolder holder;

    public MonthNumberAnimator(StickyHeaderAdapter.HeaderViewHolder headerViewHolder) {
        this.holder = headerViewHolder;
    }

    @Override
    public final void run() {
        View view = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.number_of_month);
        ViewPropertyAnimator animator = textView.animate().alpha(1.0f);
        Intrinsics.checkNotNullExpressionValue(animator, "itemView.number_of_month\u2026               .alpha(1F)");
        // The duration set after alpha() still takes effect, since the animation begins on the
        // next frame.
        animator.setDuration(500L);
    }
}
