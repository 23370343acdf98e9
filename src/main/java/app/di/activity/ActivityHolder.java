package app.di.activity;

import androidx.fragment.app.FragmentActivity;

import o1.v.c.i;

/**
 * Wraps the activity that activity-scoped providers read from; the activity is required non-null.
 */
public class ActivityHolder {
    public final FragmentActivity activity;

    public ActivityHolder(FragmentActivity fragmentActivity) {
        i.e(fragmentActivity, "activity");
        this.activity = fragmentActivity;
    }
}
