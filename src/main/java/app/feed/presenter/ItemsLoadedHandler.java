package app.feed.presenter;

import java.util.List;

import kotlin.collections.CollectionsKt;
import rx.functions.Action1;

import o1.v.c.Intrinsics;

/**
 * Reloads the stream items, then shows the received list.
 */
public final class ItemsLoadedHandler<T> implements Action1 {
    public final StreamPresenter presenter;

    public ItemsLoadedHandler(StreamPresenter streamPresenter) {
        this.presenter = streamPresenter;
    }

    @Override // d3.t.Action1
    public void call(Object obj) {
        List list = (List) obj;
        this.presenter.loadStreamItems();
        StreamPresenter.StreamView streamView = this.presenter.view;
        Intrinsics.d(list, "items");
        // The list must not be null; toMutableList is applied before the list goes to the view.
        streamView.showItems(CollectionsKt.toMutableList(list));
    }
}
