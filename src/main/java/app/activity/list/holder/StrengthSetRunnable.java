/*
 * Deferred task that fills a strength set view with an item and routes the view's taps to the
 * holder's details callback. The item is the one captured at construction, while each tap reports
 * the holder's item at tap time. Where the view supplies one, the tapped set's index is passed
 * along too.
 */
package app.activity.list.holder;

import activity.editable.ActivityEditableData;
import velrato.android.ui.activity.presentation.screen.activity.detail.view.StrengthSetCollectionView;

public final class StrengthSetRunnable implements Runnable {

    public final StrengthSetCollectionView collectionView;
    public final ActivityEditableData item;
    public final ActivityViewHolder holder;

    public StrengthSetRunnable(ActivityViewHolder holder, StrengthSetCollectionView collectionView, ActivityEditableData item) {
        this.holder = holder;
        this.collectionView = collectionView;
        this.item = item;
    }

    @Override
    public final void run() {
        this.collectionView.updateData(this.item, (StrengthSetCollectionView.Listener) (new StrengthSetCollectionView.Listener() {
            @Override
            public void onAddClicked() {
                // The callback is looked up on each tap, and a null callback turns the tap into a
                // no-op.
                ViewHolderBuilder.DetailsCallback callback = StrengthSetRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onStrengthSetAdded(StrengthSetRunnable.this.holder.getItem());
                }

            }

            // A set tap reports a reps change and a rest tap a weight change, both for the same
            // index; an add tap carries no index.
            @Override
            public void onSetClicked(int index) {
                ViewHolderBuilder.DetailsCallback callback = StrengthSetRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onStrengthSetRepsChanged(StrengthSetRunnable.this.holder.getItem(), index);
                }

            }

            @Override
            public void onRestClicked(int index) {
                ViewHolderBuilder.DetailsCallback callback = StrengthSetRunnable.this.holder.touchListener;
                if (callback != null) {
                    callback.onStrengthSetWeightChanged(StrengthSetRunnable.this.holder.getItem(), index);
                }

            }
        }));
    }
}
