/*
 * Runnable that calls refresh on one ProgressCard when run, so a card refresh can be posted or
 * scheduled as a task.
 */
package app.progress.metric.items;

import velrato.android.common.presentation.widget.card.progress.view.ProgressCard;

public final class ProgressCardRunnable implements Runnable {
    public final ProgressCard card;

    @Override
    public final void run() {
        this.card.refresh();
    }

    public ProgressCardRunnable(ProgressCard card) {
        this.card = card;
    }
}
