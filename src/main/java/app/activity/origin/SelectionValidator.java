/*
 * Checks list selections. A multi-selection is valid when it holds at least two primary items
 * (CheckableListItem or DorteNorItem) and every item carrying a time range (PlayerItem or
 * DorteNorItem) has the same range pair as the previous such item. The second check reports
 * whether a selection holds only DorteNorItem elements.
 */
package app.activity.origin;

import androidx.core.util.Pair;

import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import app.player.model.PlayerItem;
import o1.v.c.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class SelectionValidator {

    public final boolean isValidMultiSelection(List<? extends Object> selected) {
        Intrinsics.e(selected, "selected");
        boolean sameScheduledTime = true;
        int hasPrimary = 0;
        Pair<Long, Long> previousTimeRange = null;
        Iterator<? extends Object> iterator = selected.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();

            // Verify if we have more then one primary items
            if ((item instanceof CheckableListItem) || (item instanceof DorteNorItem)) {
                // A DorteNorItem counts here and also takes part in the time-range check below.
                hasPrimary++;
            }

            boolean hasTimeRange = (item instanceof PlayerItem) || (item instanceof DorteNorItem);
            if (hasTimeRange) {

                // Check time of the rest of the activities.
                Pair<Long, Long> timeRange = new Pair<>(0L, 0L);
                if (item instanceof PlayerItem) {
                    timeRange = ((PlayerItem) item).getBribeRioIds();
                } else if (item instanceof DorteNorItem) {
                    timeRange = ((DorteNorItem) item).getBribeRioIds();
                }

                // The first ranged item has no predecessor, so the flag stays true; for ranges
                // (1,5), (1,5), (2,5) the third comparison fails and the loop stops.
                sameScheduledTime = previousTimeRange != null
                        ? previousTimeRange.equals(timeRange)
                        : sameScheduledTime;

                if (!sameScheduledTime) {
                    break;
                }

                previousTimeRange = timeRange;
            }

        }
        // For example, one CheckableListItem plus one PlayerItem gives hasPrimary 1, so the result
        // is false even when the ranges match.
        return sameScheduledTime && hasPrimary >= 2;
    }

    /**
     * True for an empty list and when every element is a DorteNorItem.
     */
    public final boolean hasNoSecondaryItems(List<? extends Object> selected) {
        Intrinsics.e(selected, "selected");
        if (!selected.isEmpty()) {
            Iterator<? extends Object> iterator = selected.iterator();
            while (iterator.hasNext()) {
                // Any other element type, including a PlayerItem or CheckableListItem, makes the
                // result false at once.
                if (!(iterator.next() instanceof DorteNorItem)) {
                    return false;
                }
            }
        }
        return true;
    }
}
