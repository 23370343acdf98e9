/*
 * Holds the data for one section header of the search list: a required title, an optional
 * subtitle, whether the header offers a top action, and the type of content the section holds.
 */
package app.explore.search.model;

import app.core.list.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreSearchItem implements ListItem {
    public final String subtitle;
    public final String title;
    public final boolean hasTopAction;
    public final ItemType type;

    public ExploreSearchItem(String title, String subtitle, boolean hasTopAction, ItemType type) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(type, "type");
        this.title = title;
        this.subtitle = subtitle;
        this.hasTopAction = hasTopAction;
        this.type = type;
    }

    @Override
    public long getItemId() {
        // Every header reports id 0 and view type 0, whatever its data.
        return 0;
    }

    @Override
    public int getViewType() {
        return 0;
    }

    /**
     * ItemTypeClickListener relies on the position of each constant, so new constants belong at
     * the end; technicalValue is the text sent as the analytics content type.
     */
    public enum ItemType {
        RECENT("recent"),
        CLASS("class"),
        VIDEO("video"),
        ACTIVITY("activity"),
        WORKOUT("workout"),
        CHALLENGE("challenge");
        
        public final String technicalValue;

        private ItemType(String technicalValue) {
            this.technicalValue = technicalValue;
        }

        public final String getTechnicalValue() {
            return this.technicalValue;
        }
    }
}
