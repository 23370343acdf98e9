/*
 * A group of linked activity items that can be selected as a whole and is keyed by the day index
 * of its first item.
 */
package app.workout.editor.days;

import app.core.base.common.selection.Selectable;
import app.dortenor.viewholder.DorteNorItem;
import java.util.List;
import o1.v.c.Intrinsics;

public final class SelectableDorteNor extends DorteNorItem<LinkedActivityItem> implements GroupedItem, Selectable {
    public boolean selected;

    @Override
    public int getGroupKey() {
        // The list must hold at least one item, or get(0) throws IndexOutOfBoundsException.
        return dorteNor.get(0).sortOrder;
    }

    public SelectableDorteNor(List<? extends LinkedActivityItem> dorteNor) {
        super(dorteNor);
        Intrinsics.e(dorteNor, "dorteNor");
    }

    @Override
    public void select() {
        selected = true;
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public void deselect() {
        selected = false;
    }
}
