package app.dortenor.viewholder;

import java.util.List;

import app.core.base.common.selection.Selectable;
import app.player.model.PlayerItem;

/**
 * A group of linked diary activities shown as one row of the day's list; the group's action mode
 * and drag state are copied onto its rows when it is bound. It is selected as one.
 */
public class LinkedDiaryItems extends DorteNorItem<PlayerItem> implements Selectable {

    public PlayerItem.ActionMode2 actionMode = PlayerItem.ActionMode2.DEFAULT;
    public boolean expanded;
    public boolean dragging;
    public boolean selected;

    public LinkedDiaryItems(List<? extends PlayerItem> dorteNor) {
        super(dorteNor);
    }

    @Override
    public void select() {
        selected = true;
    }

    @Override
    public void deselect() {
        selected = false;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }
}
