/*
 * Action that opens the profile of the user whose id is emitted, through the presenter's
 * scheduleInteractor Navigator. The Integer goes to Intrinsics.c before unboxing, and a missing
 * Navigator ends in Intrinsics.m and a throw.
 */
package app.feed.presenter;


import app.deeplink.Navigator;
import rx.functions.Action1;

import o1.v.c.Intrinsics;

public final class NavigatorIdHandler<T> implements Action1 {
    public final StreamPresenter navigator;

    public NavigatorIdHandler(StreamPresenter streamPresenter) {
        this.navigator = streamPresenter;
    }

    @Override // d3.t.Action1
    public void call(Object obj) {
        Integer num = (Integer) obj;
        Navigator activityNavigator = this.navigator.scheduleInteractor;
        if (activityNavigator != null) {
            Intrinsics.c(num);
            activityNavigator.openUserProfile(num.intValue());
            return;
        }
        Intrinsics.m("navigator");
        throw null;
    }
}
