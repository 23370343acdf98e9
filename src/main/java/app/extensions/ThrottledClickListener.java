/*
 * Click listener that drops repeat clicks arriving too soon after the last accepted one. The time
 * of each accepted click is stored as a tag on the captured view, so the throttle state lives on
 * that view.
 */
package app.extensions;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import res.IdResources;

public final class ThrottledClickListener implements View.OnClickListener {
    public final View $this_throttledClicks;
    /**
     * The minimum gap between accepted clicks, in milliseconds.
     */
    public final int $selfThrottleMs;
    public final Function1 $listener;

    public ThrottledClickListener(View view, int i, Function1 function1) {
        this.$this_throttledClicks = view;
        this.$selfThrottleMs = i;
        this.$listener = function1;
    }

    @Override
    public final void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        View view2 = this.$this_throttledClicks;
        Long l = (Long) view2.getTag(IdResources.tag_click_guard);
        // Ignore clicks that arrive within the throttle window of the last accepted one
        if (l != null) {
            // A click exactly this many milliseconds after the last one is still dropped, because
            // the gap must be strictly greater.
            if (!(currentTimeMillis - l.longValue() > ((long) this.$selfThrottleMs))) {
                return;
            }
        }
        // For example, with 500 ms and the last click at 1000, a click at 1400 is ignored, while
        // one at 1501 is recorded and forwarded.
        view2.setTag(IdResources.tag_click_guard, Long.valueOf(currentTimeMillis));
        Function1 function1 = this.$listener;
        Intrinsics.checkNotNullExpressionValue(view, "it");
        function1.invoke(view);
    }
}
