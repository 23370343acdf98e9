/*
 * Error callback that hides loading and shows the load error. The Throwable is only checked, and
 * checkNotNullParameter throws if it is null; getView throws when the presenter's view is unset.
 */
package coach.client.view;

import coach.client.view.ProStartPresenter.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public ErrorHandler(ProStartPresenter presenter) {
        super(1);
        this. presenter = presenter;
    }

    @Override
    public Unit invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        View view = ProStartPresenter.getView(ErrorHandler.this.presenter);
        view.hideLoading();
        view.showLoadError();
        return Unit.INSTANCE;
    }

    public final ProStartPresenter presenter;
}
