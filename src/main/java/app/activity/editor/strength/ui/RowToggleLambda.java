/*
 * A no-argument callback for a set row: a row with a weight opens the weight keyboard, and any
 * other row reports a set click for its index to its listener, if one is attached.
 */
package app.activity.editor.strength.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RowToggleLambda extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        StrengthSetRowView row = view;
        if (row.hasWeight) {
            StrengthSetRowView.showWeightKeyboard(row);
        } else {
            StrengthSetRowView.SetRowListener listener = row.listener;
            if (listener != null) {
                listener.onSetClicked(row.setIndex);
            }
        }
        return Unit.INSTANCE;
    }
    public RowToggleLambda(StrengthSetRowView strengthSetRowView) {
        // Arity zero, matching Function0.
        super(0);
        this.view = strengthSetRowView;
    }
    public final StrengthSetRowView view;
}
