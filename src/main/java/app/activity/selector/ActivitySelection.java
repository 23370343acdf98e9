/*
 * Selection list whose selected rows DiaryComponentFactory converts to player items;
 * filterAndFetch reads them here before it clears the selection.
 */
package app.activity.selector;

import app.activity.playlist.DiaryComponentFactory;
import app.core.list.ListItem;
import app.core.base.common.selection.SelectionList;
import app.player.model.PlayerItem;
import java.util.List;

public final class ActivitySelection extends SelectionList<ListItem> {
    public final List<PlayerItem> getItems() {
        return DiaryComponentFactory.mapToActivityDiaryDayItems(getSelectedItems());
    }
}
