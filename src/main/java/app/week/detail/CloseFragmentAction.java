/*
 * Rx action that removes its fragment from the hosting activity's support fragment manager
 * whenever it receives a value.
 */
package app.week.detail;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import kotlin.Unit;

public final class CloseFragmentAction<T> implements rx.functions.Action1 {
    public final ScheduleWebFragment fragment;

    public CloseFragmentAction(ScheduleWebFragment scheduleWebFragment) {
        this.fragment = scheduleWebFragment;
    }

    @Override
    public void call(Object value) {
        // A value that is not a Unit makes this cast throw ClassCastException.
        Unit unit = (Unit) value;
        FragmentActivity activity = this.fragment.getActivity();
        FragmentManager fragmentManager = null;
        // A fragment no longer attached has a null activity, so the call then does nothing.
        if (activity != null) {
            fragmentManager = activity.getSupportFragmentManager();
        }
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (transaction != null) {
                FragmentTransaction removeTransaction = transaction.remove(this.fragment);
                if (removeTransaction != null) {
                    // commit schedules the removal instead of running it at once, and it throws
                    // IllegalStateException once the activity has saved its state.
                    removeTransaction.commit();
                }
            }
        }
    }
}
