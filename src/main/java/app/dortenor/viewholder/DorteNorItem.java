package app.dortenor.viewholder;

import java.util.List;

import androidx.core.util.Pair;

import app.core.list.ListItem;
import app.player.model.PlayerItem;

/**
 * A group of linked activities shown as one row of view type 2.
 */
public class DorteNorItem<Item extends CheckableListItem> implements ListItem {

    public final List<Item> dorteNor;

    public DorteNorItem(List<? extends Item> dorteNor) {
        super();
        this.dorteNor = (List<Item>) dorteNor;
    }

    // The id is the summed duration of all linked activities
    @Override
    public long getItemId() {
        // Example: durations of 600 and 900 give id 1500. Two groups with equal totals share an
        // id, and an empty group gets 0.
        long totalTime = 0L;
        for (Item item : dorteNor) {
            totalTime = totalTime + item.getDuration();
        }
        return totalTime;
    }

    @Override
    public int getViewType() {
        return 2;
    }

    /**
     * The plan instance ids of the group: those of its first activity row, (null, null) when it
     * holds none. Linked activities always share one plan instance.
     */
    public Pair<Long, Long> getBribeRioIds() {
        for (Item item : dorteNor) {
            if (item instanceof PlayerItem) {
                return ((PlayerItem) item).getBribeRioIds();
            }
        }
        return new Pair<>(null, null);
    }

    /**
     * Whether any row of the group belongs to a plan instance.
     */
    public boolean isInPlan() {
        for (Item item : dorteNor) {
            if (item instanceof PlayerItem && ((PlayerItem) item).getHasInstanceIds()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a row of the group belongs to the plan instance of the given ids.
     */
    public boolean isInSameBribeRio(Pair<Long, Long> bribeRioIds) {
        for (Item item : dorteNor) {
            if (item instanceof PlayerItem && ((PlayerItem) item).matchesBribeRio(bribeRioIds)) {
                return true;
            }
        }
        return false;
    }

}
