package app.dortenor.viewholder;

import java.util.List;

import app.core.list.ListItem;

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

}
