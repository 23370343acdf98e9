/*
 * Tells the list differ how to match coach rows; both arguments are cast to WelriNex, so any other
 * item type fails with a ClassCastException.
 */
package app.solranix.overview.adapter;

import androidx.recyclerview.widget.DiffUtil;

import app.welrinex.model.WelriNex;
import o1.v.c.Intrinsics;

public final class CoachDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        WelriNex oldProfile = (WelriNex) oldItem;
        WelriNex newProfile = (WelriNex) newItem;
        Intrinsics.e(oldProfile, "oldItem");
        Intrinsics.e(newProfile, "newItem");
        // Identity is memberId alone, so a coach whose name or picture changed is still treated as
        // the same row.
        return oldProfile.memberId == newProfile.memberId;
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        WelriNex oldProfile = (WelriNex) oldItem;
        WelriNex newProfile = (WelriNex) newItem;
        Intrinsics.e(oldProfile, "oldItem");
        Intrinsics.e(newProfile, "newItem");
        // Content equality is decided by a helper over the two whole profiles.
        return Intrinsics.a(oldProfile, newProfile);
    }
}
