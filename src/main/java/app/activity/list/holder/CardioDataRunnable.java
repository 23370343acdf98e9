/*
 * Deferred task that fills a cardio data view with an item and wires the view's taps back to the
 * row. When run, it hands the view the item captured at construction together with a listener.
 * Each tap reads the holder's details callback and current item at tap time, so a holder rebound
 * after scheduling reports its newer item.
 */
package app.activity.list.holder;

import activity.editable.ActivityEditableData;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.CardioDataCollectionView;

public final class CardioDataRunnable implements Runnable {

    public final CardioDataCollectionView collectionView;
    public final ActivityEditableData item;
    public final ActivityViewHolder holder;

    public CardioDataRunnable(ActivityViewHolder holder, CardioDataCollectionView collectionView, ActivityEditableData item) {
        this.holder = holder;
        this.collectionView = collectionView;
        this.item = item;
    }

    @Override
    public final void run() {
        // Taps map one to one onto the details callback: duration to duration, distance to
        // distance, speed to interval and rest to heart rate.
        this.collectionView.updateData(this.item, (CardioDataCollectionView.Listener) (new CardioDataCollectionView.Listener() {
            @Override
            public void onDurationClick() {
                // The callback is read on every tap rather than captured, so one set or cleared
                // later is honoured; a null callback makes the tap do nothing.
                ViewHolderBuilder.DetailsCallback callback = CardioDataRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onCardioDurationChanged(CardioDataRunnable.this.holder.getItem());
                }

            }

            @Override
            public void onDistanceClick() {
                ViewHolderBuilder.DetailsCallback callback = CardioDataRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onCardioDistanceChanged(CardioDataRunnable.this.holder.getItem());
                }

            }

            @Override
            public void onSpeedClick() {
                ViewHolderBuilder.DetailsCallback callback = CardioDataRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onCardioIntervalChanged(CardioDataRunnable.this.holder.getItem());
                }

            }

            @Override
            public void onRestClick() {
                ViewHolderBuilder.DetailsCallback callback = CardioDataRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onCardioHeartRateChanged(CardioDataRunnable.this.holder.getItem());
                }

            }
        }));
    }
}
