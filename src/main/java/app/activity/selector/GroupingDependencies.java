package app.activity.selector;

import app.player.model.ItemLinker;
import app.userprofile.UserProfileManager;
import activity.db.ActivityDatabaseQuery;

/**
 * Shared holder filled after construction; ActivityGrouper reads planGrouper and
 * dorteNorListItemGrouper from it.
 */
public final class GroupingDependencies {
    public ColumnNamer cursorMapper;
    public ActivityDatabaseQuery dataMapper;
    public PlanGroups planGrouper;
    public ItemLinker dorteNorListItemGrouper;
    public UserProfileManager timeFormatter;
}
