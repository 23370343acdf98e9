package app.core.util;

import d3.j;
import d3.p;

import java.util.List;

import o1.v.c.Intrinsics;

import rx.schedulers.Schedulers;

public final class SingleListOnSubscribe<T extends Number, S extends j<T>> implements j.f {
    public final List<S> items;

    public SingleListOnSubscribe(List<? extends S> singles) {
        Intrinsics.e(singles, "singles");
        this.items = (List<S>) (List) singles;
    }

    @Override
    public void call(Object obj) {
        p singleSubscriber = (p) obj;
        Intrinsics.e(singleSubscriber, "singleSubscriber");
        if (this.items.isEmpty()) {
            singleSubscriber.b(0);
            return;
        }
        ListSizeFunc listSizeFunc = new ListSizeFunc(this);
        j zipped = j.m(this.items, listSizeFunc);
        j subscribed = zipped.k(Schedulers.io());
        subscribed.e(Schedulers.io()).i(singleSubscriber);
    }
}
