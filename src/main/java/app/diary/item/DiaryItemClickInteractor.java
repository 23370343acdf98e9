/*
 * Turns a tap on a diary row into navigation, choosing the action by the item's view type. Class
 * events (5) open the schedule event detail, workouts (6) open training details in PLAN mode with
 * the item, and single activities (7) open training details in SINGLE mode. External step items
 * (8) first run a query through an Rx subscription for the newest matching activity of that day
 * and hand the result to StepsActivityLoadedHandler. The navigator, activityRepository and
 * userDetails fields must be set before the branch that needs them runs.
 */
package app.diary.item;

import app.deeplink.Navigator;
import activity.db.ActivityColumns;
import activity.db.ActivityDatabaseQuery;
import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;
import app.diary.day.modify.DiaryDayPresenter;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

public final class DiaryItemClickInteractor {
    /**
     * These fields are set from outside after construction; each is checked when a branch needs
     * it, and a null one throws UninitializedPropertyAccessException.
     */
    public ActivityDatabaseQuery activityRepository;
    public Navigator navigator;
    /**
     * Collects the subscriptions of steps queries; one is added per steps tap and stays until the
     * composite is unsubscribed or cleared.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public UserProfileManager userDetails;

    public final void handleItemClick(ListItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        int viewType = item.getViewType();
        // Only view types 5 to 8 act; header, empty-day, divider and calendar-end items (types 3,
        // 4, 2 and 10 in DiaryAdapter) fall through with no effect.
        if (viewType != 5) {
            if (viewType == 6) {
                DiaryWorkoutItem workoutItem = (DiaryWorkoutItem) item;
                Navigator activityNavigator = this.navigator;
                if (activityNavigator != null) {
                    // Workout taps pass the item itself, together with its timestamp and PLAN
                    // mode.
                    activityNavigator.openTrainingDetails(workoutItem.getTimestamp(), DiaryDayPresenter.Mode.PLAN, workoutItem);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            } else if (viewType == 7) {
                DiarySingleActivitiesItem singleActivitiesEvent = (DiarySingleActivitiesItem) item;
                Navigator activityNavigator = this.navigator;
                if (activityNavigator != null) {
                    // Single-activity taps pass no item, only the timestamp and SINGLE mode.
                    activityNavigator.openTrainingDetails(singleActivitiesEvent.getTimestamp(), DiaryDayPresenter.Mode.SINGLE, null);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            } else if (viewType == 8) {
                DiaryStepsItem stepsItem = (DiaryStepsItem) item;
                ActivityDatabaseQuery repository = this.activityRepository;
                if (repository != null) {
                    // The origin's technical name is later matched against the stored column
                    // without regard to case.
                    String externalOrigin = stepsItem.getExternalOrigin().getTechnicalName();
                    Timestamp day = stepsItem.getTimestamp();
                    UserProfileManager userProfileManager = this.userDetails;
                    if (userProfileManager != null) {
                        int userId = userProfileManager.getActiveUserId();
                        Intrinsics.checkNotNullParameter(externalOrigin, "externalOrigin");
                        Intrinsics.checkNotNullParameter(day, "day");
                        // The day is widened to its start and end in milliseconds, and both bounds
                        // are inclusive (>= and <=).
                        long dayStart = day.getStartOfDay().getMillis();
                        long dayEnd = day.getEndOfDay().getMillis();
                        SqlBuilder queryBuilder = CommonUtilsKt.createDefaultBuilder();
                        queryBuilder.appendColumns("FROM", ActivityColumns.tableName);
                        queryBuilder.appendCondition("WHERE", ActivityColumns.dayColumn);
                        queryBuilder.whereGreaterOrEqual(dayStart);
                        queryBuilder.appendCondition("AND", ActivityColumns.dayColumn);
                        queryBuilder.whereLessOrEqual(dayEnd);
                        queryBuilder.appendCondition("AND", ActivityColumns.deletedColumn);
                        // Only rows whose deleted column equals 0 are considered.
                        queryBuilder.whereEquals(0);
                        StringBuilder sb = new StringBuilder();
                        sb.append("LOWER(");
                        sb.append(ActivityColumns.externalOriginColumn);
                        sb.append(')');
                        // Both sides are lowercased, the column with SQL LOWER(...) and the value
                        // with Locale.ROOT, so an origin named "Abc" matches a stored "ABC" or
                        // "abc"; Locale.ROOT keeps the result independent of the device language.
                        queryBuilder.appendCondition("AND", sb.toString());
                        Locale locale = Locale.ROOT;
                        Intrinsics.checkNotNullExpressionValue(locale, "Locale.ROOT");
                        String lowerCase = externalOrigin.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase(locale)");
                        queryBuilder.whereEquals(lowerCase);
                        // Adds the active user's id to the conditions with AND through
                        // configureWithInt.
                        CommonUtilsKt.configureWithInt(queryBuilder, "AND", ActivityColumns.userIdColumn, userId);
                        queryBuilder.appendColumns("ORDER BY", ActivityColumns.orderColumn + " DESC");
                        // Sorting by the order column descending with a limit of 1 keeps only the
                        // row with the highest order value, so at most one activity comes back.
                        queryBuilder.limit(1);
                        SqlBuilder.BuiltQuery query = queryBuilder.build();
                        Intrinsics.checkNotNullExpressionValue(query, "query");
                        // The query result is delivered to StepsActivityLoadedHandler, which holds
                        // this interactor to reach its navigator.
                        rx.Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(repository.selectFirstActivity(query)), new StepsActivityLoadedHandler(this));
                        this.subscriptions.add(subscription);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("userDetails");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
                throw null;
            }
        } else {
            DiaryEventItem eventItem = (DiaryEventItem) item;
            Navigator activityNavigator = this.navigator;
            if (activityNavigator != null) {
                // Event taps need only the event id and club id from the item.
                activityNavigator.openScheduleEventDetail(eventItem.eventId, eventItem.clubId);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("navigator");
                throw null;
            }
        }
    }
}
