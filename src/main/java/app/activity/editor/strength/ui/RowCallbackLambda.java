/*
 * A no-argument callback bound to one set row; it reports a set click for the row's index to the
 * row's listener, if one is attached, and returns Unit.
 */
package app.activity.editor.strength.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RowCallbackLambda extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public Unit invoke() {
        StrengthSetRowView row = view;
        StrengthSetRowView.SetRowListener listener = row.listener;
        if (listener != null) {
            listener.onSetClicked(row.setIndex);
        }
        return Unit.INSTANCE;
    }
    public RowCallbackLambda(StrengthSetRowView strengthSetRowView) {
        // Zero is the callback's arity, matching Function0.
        super(0);
        this.view = strengthSetRowView;
    }
    public final StrengthSetRowView view;
}
