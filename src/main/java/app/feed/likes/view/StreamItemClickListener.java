package app.feed.likes.view;

import app.deeplink.Navigator;
import android.view.View;
import app.feed.likes.presenter.LikersPresenter;
import app.stream.item.StreamItem;
import o1.v.c.i;

/**
 * Opens the detail screen for the item currently bound to the presenter.
 */
public final class StreamItemClickListener implements View.OnClickListener {
    public StreamItemClickListener(StreamItemViewHolder viewHolder) {
        super();
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        // Both the navigator and the streamItem must already be set, otherwise this throws.
        LikersPresenter presenter = this.viewHolder.getPresenter();
        Navigator activityNavigator = presenter.navigator;
        if (activityNavigator != null) {
            StreamItem streamItem = presenter.streamItem;
            if (streamItem != null) {
                activityNavigator.openStreamItemDetail(streamItem);
            } else {
                i.m("streamItem");
                throw null;
            }
        } else {
            i.m("navigator");
            throw null;
        }
    }

    public final StreamItemViewHolder viewHolder;
}
