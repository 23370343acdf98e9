/*
 * Handler for a Boolean result that ignores the value and always hides loading, then shows the
 * pro-start error. getView throws when the presenter's view is unset.
 */
package coach.client.view;

import coach.client.view.ProStartPresenter.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public BooleanHandler(ProStartPresenter presenter) {
        super(1);
        this. presenter = presenter;
    }

    @Override
    public Unit invoke(Boolean it) {
        // Unboxing means a null Boolean throws NullPointerException here, before the view is
        // touched.
        it.booleanValue();
        View view = ProStartPresenter.getView(BooleanHandler.this.presenter);
        view.hideLoading();
        view.showProStartError();
        return Unit.INSTANCE;
    }

    public final ProStartPresenter presenter;
}
