/*
 * Holds the FragmentActivity that the activity-level providers read on each get.
 */
package app.di.module;

import androidx.fragment.app.FragmentActivity;

public final class ActivityModule {
    public final FragmentActivity activity;

    public ActivityModule(FragmentActivity activity) {
        this.activity = activity;
    }
}
