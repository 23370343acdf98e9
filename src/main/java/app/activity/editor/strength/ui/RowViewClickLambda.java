/*
 * A one-argument callback bound to a set row; it asks the row's listener, if one is attached, to
 * remove the set at the row's index.
 */
package app.activity.editor.strength.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RowViewClickLambda extends Lambda<Unit> implements Function1<View, Unit> {
    @Override
    public Unit invoke(View clickedView) {
        // The clicked view is not otherwise used, but a null one stops the call here, before the
        // listener is reached.
        Intrinsics.checkNotNullParameter(clickedView, "it");
        StrengthSetRowView row = view;
        StrengthSetRowView.SetRowListener listener = row.listener;
        if (listener != null) {
            listener.onRemoveRequested(row.setIndex);
        }
        return Unit.INSTANCE;
    }
    public RowViewClickLambda(StrengthSetRowView view) {
        super(1);
        this.view = view;
    }
    public final StrengthSetRowView view;
}
