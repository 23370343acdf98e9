/*
 * Adapts a one-argument Kotlin function on a View into a call to the presenter's
 * onLogValueButtonClicked, ignoring which view was clicked and returning Unit.
 */
package app.progress.detail;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

//forwards a view click to the presenter
public final class PresenterClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final ProgressDetailActivity presenter;

    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        (presenter.getPresenter()).onLogValueButtonClicked();

        return Unit.INSTANCE;
    }

    public PresenterClickAction(ProgressDetailActivity progressDetailActivity) {
        // The arity passed to Lambda is 1, matching the single View argument.
        super(1);
        presenter = progressDetailActivity;
    }
}
