/*
 * Click handler for a coach selector view: mode 0 selects it and mode 1 deselects it. Each mode
 * changes the checked flag only when the view is not disabled and the flag would actually change.
 * It then refreshes the view's appearance and notifies of the change. Repeated clicks in the same
 * direction do nothing.
 */
package unnamed;

import android.view.View;

import velrato.android.virtuagym.presentation.widget.coachselection.MyCoachSelectorView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CoachSelectorToggleAction extends Lambda<Unit> implements Function1<View, Unit> {

    public CoachSelectorToggleAction(int mode, Object target) {
        super(1);
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Unit invoke(View obj) {
        int i = this.mode;
        if (i == 0) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            MyCoachSelectorView myCoachSelectorView = (MyCoachSelectorView) this.target;
            if (!myCoachSelectorView.checked && !myCoachSelectorView.disabled) {
                myCoachSelectorView.checked = true;
                // The appearance is redrawn after the flag is set so it shows the new value.
                // Notification comes last, once the view is consistent.
                myCoachSelectorView.applyCheckedState();
                myCoachSelectorView.notifySelectionChanged();
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter((View) obj, "it");
            MyCoachSelectorView myCoachSelectorView2 = (MyCoachSelectorView) this.target;
            if (myCoachSelectorView2.checked && !myCoachSelectorView2.disabled) {
                myCoachSelectorView2.checked = false;
                myCoachSelectorView2.applyCheckedState();
                myCoachSelectorView2.notifySelectionChanged();
            }
            return Unit.INSTANCE;
        } else {
            // Any mode other than 0 or 1 throws NullPointerException.
            throw null;
        }
    }

    /**
     * Declared after the methods but assigned in the constructor. target must be a
     * MyCoachSelectorView for the casts above to succeed.
     */
    public final int mode;
    public final Object target;
}
