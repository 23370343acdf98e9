/*
 * Captures a fragment and its host activity at construction; the fragment must already be
 * attached, since a null getActivity makes the constructor throw.
 */
package app.di.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentHolder {
    public final FragmentActivity activity;
    public final Fragment fragment;

    public FragmentHolder(Fragment fragment) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
        FragmentActivity activity = fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        this.activity = activity;
    }
}
