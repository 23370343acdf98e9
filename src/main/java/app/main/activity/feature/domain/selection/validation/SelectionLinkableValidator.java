package app.main.activity.feature.domain.selection.validation;

import java.util.ArrayList;
import java.util.List;

import activity.diary.day.list.ActivityListItem;
import app.dortenor.viewholder.DorteNorItem;

/**
 * Decides which link action the diary's selection menu offers for the selected rows. Only activity
 * rows and linked groups (DorteNorItem) count; headers, footers and other list items in the
 * selection are ignored.
 */
public final class SelectionLinkableValidator {

    /**
     * True when the selection can be linked into one superset: at least two activity rows, none of
     * them a linked group.
     */
    public boolean isLinkableCandidate(List<?> selectedItems) {
        List<Object> activities = activitiesOf(selectedItems);
        if (activities.size() < 2) {
            return false;
        }
        for (Object item : activities) {
            if (item instanceof DorteNorItem) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the selection should offer unlink only: it holds rows and every one of them is a
     * linked group. (The name is the one SelectionActionMode calls.)
     */
    public boolean hasNoLinkedItems(List<?> selectedItems) {
        List<Object> activities = activitiesOf(selectedItems);
        if (activities.isEmpty()) {
            return false;
        }
        for (Object item : activities) {
            if (!(item instanceof DorteNorItem)) {
                return false;
            }
        }
        return true;
    }

    private static List<Object> activitiesOf(List<?> items) {
        List<Object> activities = new ArrayList<>();
        if (items == null) {
            return activities;
        }
        for (Object item : items) {
            if (item instanceof ActivityListItem || item instanceof DorteNorItem) {
                activities.add(item);
            }
        }
        return activities;
    }
}
