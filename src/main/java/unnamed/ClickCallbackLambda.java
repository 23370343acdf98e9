/*
 * Kotlin one-argument click callback bound to a StrengthSetRowView. Both defined variants report
 * the row's setIndex to the row's listener through onRestValueRequested, and variant 0 then also
 * opens the weight keyboard. Other variants throw.
 */
package unnamed;

import android.view.View;

import app.activity.editor.strength.ui.StrengthSetRowView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClickCallbackLambda extends Lambda<Unit> implements Function1<View, Unit> {
    public final Object target;
    public final int variant;

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View it) {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                Intrinsics.checkNotNullParameter(it, "it");
                StrengthSetRowView strengthSetRowView = (StrengthSetRowView) this.target;
                StrengthSetRowView.SetRowListener setRowListener = strengthSetRowView.listener;
                // A row without a listener skips the callback silently, and for variant 0 the
                // keyboard still opens.
                if (setRowListener != null) {
                    setRowListener.onRestValueRequested(strengthSetRowView.setIndex);
                }
                return Unit.INSTANCE;
            }
            throw null;
        }
        Intrinsics.checkNotNullParameter(it, "it");
        StrengthSetRowView strengthSetRowView2 = (StrengthSetRowView) this.target;
        StrengthSetRowView.SetRowListener setRowListener2 = strengthSetRowView2.listener;
        if (setRowListener2 != null) {
            setRowListener2.onRestValueRequested(strengthSetRowView2.setIndex);
        }
        // This runs after the listener call, so the listener is notified before the keyboard is
        // shown.
        StrengthSetRowView.showWeightKeyboard((StrengthSetRowView) this.target);
        return Unit.INSTANCE;
    }

    public ClickCallbackLambda(int i, Object obj) {
        super(1);
        this.variant = i;
        this.target = obj;
    }
}
