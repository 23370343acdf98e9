/*
 * Click action for a strength set row. In both modes it tells the row's listener, if one is
 * attached, that a rest value is requested for this row's set index. Mode 0 also shows the set
 * value keyboard.
 */
package unnamed;

import android.view.View;

import app.activity.editor.strength.ui.StrengthSetRowView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProfileActionClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public final int mode;

    public final Object target;

    public ProfileActionClickAction(int i, Object obj) {
        super(1);
        this.mode = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            StrengthSetRowView strengthSetRowView = (StrengthSetRowView) this.target;
            StrengthSetRowView.SetRowListener setRowListener = strengthSetRowView.listener;
            // A missing listener is skipped without error, and in mode 0 the keyboard is still
            // shown.
            if (setRowListener != null) {
                setRowListener.onRestValueRequested(strengthSetRowView.setIndex);
            }
            ((StrengthSetRowView) this.target).showSetValueKeyboard();
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            StrengthSetRowView strengthSetRowView2 = (StrengthSetRowView) this.target;
            StrengthSetRowView.SetRowListener setRowListener2 = strengthSetRowView2.listener;
            if (setRowListener2 != null) {
                setRowListener2.onRestValueRequested(strengthSetRowView2.setIndex);
            }
            return Unit.INSTANCE;
        } else {
            // Modes other than 0 and 1 throw NullPointerException.
            throw null;
        }
    }
}
