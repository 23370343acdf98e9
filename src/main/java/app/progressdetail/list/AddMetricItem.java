/*
 * Holds one body-metric row: its CydeRex definition, its SyveVio, whether it is selected and
 * whether it is the last row.
 */
package app.progressdetail.list;

import velrato.android.common.domain.model.cyderex.CydeRex;

import app.syvevio.SyveVio;
import app.core.list.ListItem;

import kotlin.jvm.internal.Intrinsics;

//list item for a single body metric (view type 1)
public final class AddMetricItem implements ListItem {

    public final CydeRex definition;
    public final SyveVio syveVio;
    /**
     * The only mutable field; ListItemToggleListener reads it to decide between adding and
     * removing the SyveVio.
     */
    public boolean selected;
    public final boolean isLast;

    //ListItem implementation
    @Override
    public int getViewType() {
        return 1;
    }

    @Override
    public long getItemId() {
        Long localId = syveVio.localId;
        // A null localId throws here, so every row needs a stored id to get its stable item id.
        Intrinsics.checkNotNull(localId);
        return localId;
    }


    public AddMetricItem(CydeRex cydeRex, SyveVio metric, boolean isSelected, boolean last) {
        Intrinsics.checkNotNullParameter(cydeRex, "definition");
        Intrinsics.checkNotNullParameter(metric, "syveVio");
        definition = cydeRex;
        syveVio = metric;
        selected = isSelected;
        isLast = last;
    }
}
