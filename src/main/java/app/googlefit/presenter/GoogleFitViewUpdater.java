package app.googlefit.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passed as the callback for the activity sync. It ignores each emitted number and refreshes the
 * connections view on the screen it was built with.
 */
public final class GoogleFitViewUpdater extends Lambda<Unit> implements Function1<Number, Unit> {
    public final GoogleFitScreen screen;

    public Unit invoke(final Number it) {
        Number number = it;
        Intrinsics.checkNotNullParameter(number, "it");

        if (screen.view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        screen.view.updateConnections();
        return Unit.INSTANCE;
    }

    public GoogleFitViewUpdater(final GoogleFitScreen screen) {
        // The 1 passed to Lambda is the arity, matching the single parameter of Function1.
        super(1);
        this.screen = screen;
    }
}
