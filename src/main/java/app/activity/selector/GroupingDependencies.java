package app.activity.selector;

import app.main.activity.ui.feature.player.presentation.list.item.model.LinkedActivitiesListItemGrouper;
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
    public LinkedActivitiesListItemGrouper dorteNorListItemGrouper;
    public UserProfileManager timeFormatter;
}
