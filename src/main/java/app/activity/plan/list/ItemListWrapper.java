package app.activity.plan.list;

import app.dortenor.viewholder.CheckableListItem;
import app.dortenor.viewholder.DorteNorItem;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Function handed to the grouper that wraps each run of linked activities into one
 * DorteNorItem.
 */
public final class ItemListWrapper extends Lambda<DorteNorItem<? extends CheckableListItem>> implements Function1<List<CheckableListItem>, DorteNorItem<? extends CheckableListItem>> {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final ItemListWrapper INSTANCE = new ItemListWrapper();

    public ItemListWrapper() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public DorteNorItem<? extends CheckableListItem> invoke(List<CheckableListItem> list) {
        // The list is passed to the item as given.
        return new DorteNorItem<>(list);
    }
}
