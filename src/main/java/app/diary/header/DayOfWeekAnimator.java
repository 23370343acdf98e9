/*
 * Runnable that fades a header's day-of-week label to full opacity over 500 ms and, when the fade
 * ends, clears the flag on the header item bound to the holder.
 */
package app.diary.header;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.TextView;

import app.diary.item.DiaryHeaderItem;
import app.res.ViewIds;

import kotlin.jvm.internal.Intrinsics;

public final class DayOfWeekAnimator implements Runnable {
    public final StickyHeaderAdapter.HeaderViewHolder holder;

    public DayOfWeekAnimator(StickyHeaderAdapter.HeaderViewHolder headerViewHolder) {
        this.holder = headerViewHolder;
    }

    @Override
    public final void run() {
        View view = this.holder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "itemView");
        TextView textView = (TextView) view.findViewById(ViewIds.day_of_week);
        // The end action reads holder.item when the fade finishes rather than when it starts, so
        // it clears the flag of whichever item is bound at that moment; an unbound holder throws.
        ViewPropertyAnimator animator = textView.animate().alpha(1.0f).withEndAction(new Runnable() {
            @Override
            public final void run() {
                DiaryHeaderItem diaryHeaderItem = DayOfWeekAnimator.this.holder.item;
                if (diaryHeaderItem == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                diaryHeaderItem.setFlagged(false);
            }
        });
        Intrinsics.checkNotNullExpressionValue(animator, "itemView.day_of_week.ani\u2026m.isSelectedDay = false }");
        // Setting the duration after animate() still applies, because a ViewPropertyAnimator
        // starts on the next frame, not immediately.
        animator.setDuration(500L);
    }
}
