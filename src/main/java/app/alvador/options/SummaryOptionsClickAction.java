/*
 * Click handler that ignores the clicked view and, at click time, tells the stored activity's
 * presenter to finish the summary, passing true.
 */
package app.alvador.options;

import android.view.View;

import velrato.android.virtuagym.presentation.screen.training.summary.view.AlvaDorActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SummaryOptionsClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final AlvaDorActivity activity;

    @Override
    public Unit invoke(View view) {
        activity.getPresenter().finishSummary(true);
        return Unit.INSTANCE;
    }

    public SummaryOptionsClickAction(AlvaDorActivity activity) {
        super(1);
        this.activity = activity;
    }
}
