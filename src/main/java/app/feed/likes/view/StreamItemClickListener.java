/*
 * Opens the detail screen for a row's stream item when the row is clicked, using the navigator and
 * stream item held by the holder's presenter. The stream item is set by bind. The navigator is
 * checked first, and if either is missing the click throws UninitializedPropertyAccessException.
 */
package app.feed.likes.view;

import app.deeplink.Navigator;
import android.view.View;
import app.feed.likes.presenter.LikersPresenter;
import app.stream.item.StreamItem;
import kotlin.jvm.internal.Intrinsics;

public final class StreamItemClickListener implements View.OnClickListener {
    public StreamItemClickListener(StreamItemViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        LikersPresenter presenter = this.viewHolder.getPresenter();
        Navigator activityNavigator = presenter.navigator;
        if (activityNavigator != null) {
            StreamItem streamItem = presenter.streamItem;
            if (streamItem != null) {
                activityNavigator.openStreamItemDetail(streamItem);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("streamItem");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("navigator");
            throw null;
        }
    }

    public final StreamItemViewHolder viewHolder;
}
