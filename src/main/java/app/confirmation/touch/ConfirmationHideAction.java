/*
 * Wraps hiding a ConfirmationView in a no-argument Kotlin function so ViewUtils.runAfterDelay can
 * run it; the touch listener uses it for its delayed hide.
 */
package app.confirmation.touch;

import velrato.android.virtuagym.presentation.widget.confirmation.view.ConfirmationView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmationHideAction extends Lambda<Unit> implements Function0<Unit> {

    public ConfirmationHideAction(ConfirmationView view) {
        super(0);
        this.view = view;
    }

    @Override
    public Unit invoke() {
        ConfirmationView.hideConfirmation(view);
        return Unit.INSTANCE;
    }

    public final ConfirmationView view;
}
