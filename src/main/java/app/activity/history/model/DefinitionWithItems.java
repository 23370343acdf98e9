/*
 * Mutable holder for a definition query and a history repository, plus an immutable result type
 * bundling one ActivityDefinition with its graph items and list items.
 */
package app.activity.history.model;

import activity.definition.ActivityDefinition;
import app.activity.history.adapter.ListItem;
import app.activity.history.graph.GraphItemBase;
import app.activity.store.ActivityDefinitionQuery;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DefinitionWithItems {
    /**
     * Public and mutable; nothing in this class assigns it.
     */
    public ActivityDefinitionQuery definition;
    /**
     * Public and mutable; nothing in this class assigns it.
     */
    public ActivityHistoryRepository graphItems;

    /**
     *  An activity definition with its graph items and list items.
     */
    public static final class ListItemsResult {
        public final ActivityDefinition definition;
        public final List<ListItem> listItems;
        public final List<GraphItemBase> graphItems;

        /**
         * All three arguments are null-checked. The wildcard graph list is cast to
         * List<GraphItemBase> and kept as the same list object; reading from it yields
         * GraphItemBase values.
         */
        public ListItemsResult(ActivityDefinition definition, List<? extends GraphItemBase> graphItems, List<ListItem> listItems) {
            Intrinsics.checkNotNullParameter(definition, "definition");
            Intrinsics.checkNotNullParameter(graphItems, "graphItems");
            Intrinsics.checkNotNullParameter(listItems, "listItems");
            this.definition = definition;
            this.graphItems = (List<GraphItemBase>) graphItems;
            this.listItems = listItems;
        }
    }
}
