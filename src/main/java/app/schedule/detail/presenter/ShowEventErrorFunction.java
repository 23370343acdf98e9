/*
 * Passes a string it receives straight to the owner presenter's view, which displays it through
 * showLocation.
 */
package app.schedule.detail.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShowEventErrorFunction extends Lambda<Unit> implements Function1<String, Unit> {
    public final EventDetailPresenter owner;

    public ShowEventErrorFunction(EventDetailPresenter eventDetailPresenter) {
        super(1);
        this.owner = eventDetailPresenter;
    }

    @Override
    public Unit invoke(String str) {
        EventDetailPresenter.EventDetailView view = this.owner.view;
        // A null string fails this check with an exception before the view is touched.
        Intrinsics.checkNotNullExpressionValue(str, "it");
        view.showLocation(str);
        return Unit.INSTANCE;
    }
}
