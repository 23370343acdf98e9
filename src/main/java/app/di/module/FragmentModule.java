/*
 * Captures a fragment and its host activity once at construction; a fragment with no activity yet
 * makes the constructor throw NullPointerException.
 */
package app.di.module;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

public final class FragmentModule {
    public final Fragment fragment;
    public final FragmentActivity activity;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
        FragmentActivity activity = fragment.getActivity();
        Objects.requireNonNull(activity);
        this.activity = activity;
    }
}
