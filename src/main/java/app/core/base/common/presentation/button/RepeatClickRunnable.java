package app.core.base.common.presentation.button;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * This is a {@link Runnable} that the {@link RepeatClickButton} uses to repeat clicks on its active view.
 *
 * While the active view is enabled, the runnable posts itself again after
 * {@link RepeatClickButton#repeatDelayMillis} and notifies the click listener. If
 * {@link RepeatClickButton#acceleratable} is set to {@code true}, the delay shortens by 2% on every run.
 */
public final class RepeatClickRunnable implements Runnable {
    public final RepeatClickButton owner;

    public RepeatClickRunnable(RepeatClickButton owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        View activeView = owner.activeView;
        // Requires an active view; running after it was cleared throws.
        Intrinsics.checkNotNull(activeView);
        if (activeView.isEnabled()) {
            // Query for the next event after the specified delay.
            owner.handler.postDelayed(this, owner.repeatDelayMillis);

            if (owner.acceleratable) {
                // Each run cuts 2% of the current delay, e.g. 500 becomes 490, then 480.
                // Truncation stops the shrink once the delay is 49 or less, where 2% comes to
                // under 1 ms.
                owner.repeatDelayMillis = (int) (owner.repeatDelayMillis * 0.98);
            }

            // Notify the listener.
            View.OnClickListener onClickListener = owner.onClickListener;
            if (onClickListener != null) {
                onClickListener.onClick(owner.activeView);
            }
        } else {
            // View disabled, reset state.
            owner.handler.removeCallbacks(this);
            View disabledView = owner.activeView;
            Intrinsics.checkNotNull(disabledView);
            disabledView.setPressed(false);
            // Clearing this ends repetition; a later run with it null throws at the check above.
            owner.activeView = null;
        }
    }
}
