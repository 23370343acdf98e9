/*
 * Two order tests on a pair of indexes, each switched by the Intrinsics.a result for the two Pair
 * arguments.
 */
package app.activity.selector;

import androidx.core.util.Pair;

import app.core.list.ListItem;

import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

public final class OverlapChecker {
    public List<ListItem> ranges = new ArrayList<>();

    /**
     * Returns true when a holds and i < i2, or when a does not hold and i > i2; equal indexes
     * always give false.
     */
    public final boolean isAscendingOrder(Pair<Long, Long> pair, Pair<Long, Long> pair2, int i, int i2) {
        boolean a = Intrinsics.a(pair, pair2);
        if ((!a || i >= i2) && (a || i <= i2)) {
            return false;
        }
        return true;
    }

    /**
     * The mirror test: with a true it needs i > i2, otherwise i < i2. For example, a true with i =
     * 2 and i2 = 5 gives false here and true above.
     */
    public final boolean isDescendingOrder(Pair<Long, Long> pair, Pair<Long, Long> pair2, int i, int i2) {
        boolean a = Intrinsics.a(pair, pair2);
        if ((a || i >= i2) && (!a || i <= i2)) {
            return false;
        }
        return true;
    }
}
