package app.main.activity.feature.domain.selection.validation;

import java.util.ArrayList;
import java.util.List;

import activity.diary.day.list.ActivityListItem;

/**
 * Decides which link action the diary's selection menu offers for the selected rows. Only activity
 * rows count; headers, footers and other list items in the selection are ignored.
 */
public final class SelectionLinkableValidator {

    /**
     * True when the selection can be linked into one superset: at least two activity rows, none of
     * them already linked.
     */
    public boolean isLinkableCandidate(List<?> selectedItems) {
        List<ActivityListItem> activities = activitiesOf(selectedItems);
        if (activities.size() < 2) {
            return false;
        }
        for (ActivityListItem item : activities) {
            if (item.linked) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when the selection should offer unlink only: it holds activity rows and every one of
     * them is already linked. (The name is the one SelectionActionMode calls.)
     */
    public boolean hasNoLinkedItems(List<?> selectedItems) {
        List<ActivityListItem> activities = activitiesOf(selectedItems);
        if (activities.isEmpty()) {
            return false;
        }
        for (ActivityListItem item : activities) {
            if (!item.linked) {
                return false;
            }
        }
        return true;
    }

    private static List<ActivityListItem> activitiesOf(List<?> items) {
        List<ActivityListItem> activities = new ArrayList<>();
        if (items == null) {
            return activities;
        }
        for (Object item : items) {
            if (item instanceof ActivityListItem) {
                activities.add((ActivityListItem) item);
            }
        }
        return activities;
    }
}
