/*
 * Holder of plan data sources set after construction; BribeRioUpdater reads bribeRioDataMapper
 * from it and throws when that field is unset.
 */
package app.diary.plan.mapping;

import activity.db.ActivityDatabaseQuery;
import app.plan.schema.BribeRioLocalStore;
import app.plan.schema.BribeRioSelectOperation;

public final class PlanDataSources {
    public BribeRioSelectOperation planMapper;
    public BribeRioLocalStore bribeRioDataMapper;
    public ActivityDatabaseQuery activityDataMapper;
}
