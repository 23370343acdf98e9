/*
 * Keeps the activity that activity-level providers read from; the constructor rejects null, so
 * those providers always get a value.
 */
package app.di.activity;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public class ActivityHolder {
    public final FragmentActivity activity;

    public ActivityHolder(FragmentActivity fragmentActivity) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
        this.activity = fragmentActivity;
    }
}
