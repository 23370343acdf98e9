package app.dortenor.viewholder;

import app.core.list.ListItem;

public interface CheckableListItem extends ListItem {

    /**
     * Summed by DorteNorItem to produce the row id.
     */
    long getDuration();

    boolean isActive();

    boolean isCheckable();

    void setSelected(boolean selected);
}
