/*
 * Drives the heart rate details screen for one activity through inner Rx functions and the view.
 * GraphEntriesLoader queries the stored heart rate sessions for the activity and hands the result
 * to HeartRateSessionLoader. ActivityInfoStorer keeps the latest ActivityInfo2 for ViewUpdater,
 * and ActivityInfoRenderer writes the title, thumbnail and summary. updateStats turns graph
 * entries into minimum, maximum and average readings, while toggleGraphVisibility flips the graph,
 * with isGraphShown tracking its state.
 */
package app.heartrate.presenter3;

import rx.Single;
import rx.functions.Func1;

import activity.calories.ActivityInfo2;
import activity.heartrate.HeartRateJsonParser;
import activity.heartrate.HeartRateSessionMapper;
import app.analytics.AnalyticsTracker;
import app.core.presenter.BasePresenter;
import app.common.di.ResourceResolver;
import app.database.query.SqlBuilder;
import app.activity.heartrate.ActivityHeartRateSessionQuery;
import app.activity.heartrate.ActivityHeartRateTable;
import app.activity.heartrate.FirstSessionSelector;
import app.heartrate.measurement.view.HeartRateMeasurementView;
import app.heartrate.model.HeartRateModel;
import app.heartrate.model.HeartRateSessionLoader;
import app.units2.Duration;
import app.units2.DurationFormatter;
import ui.dialog.DialogFactory;
import velrato.android.common.presentation.progress.detail.model.graph.TimestampedValue;
import activity.db.ActivityColumns;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Presenter for the heart rate details of an activity.
 */
public final class HeartRatePresenter extends BasePresenter {
    public boolean isGraphShown;
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    public HeartRateModel model;
    public DialogFactory sessionStatsHelper;
    public HeartRateSessionMapper activityInfoRepository;
    public AnalyticsTracker preferences;
    public DurationFormatter durationFormatter;
    public ActivityInfo2 activityInformation;
    public HeartRateMeasurementView view;
    public ResourceResolver resourceRetriever;
    public HeartRateJsonParser heartRateJsonParser;

    /**
     * Static accessor that DialogDismissListener, ViewUpdater and the inner classes use to reach
     * the presenter's view.
     */
    public static final HeartRateMeasurementView getView(HeartRatePresenter heartRatePresenter) {
        HeartRateMeasurementView view = heartRatePresenter.view;

        return view;
    }

    /**
     * Loads all heart rate values.
     */
    public final class GraphEntriesLoader implements Func1<ActivityInfo2, Single<List<TimestampedValue>>> {
        @Override
        public Single<List<TimestampedValue>> call(ActivityInfo2 activityInfo) {
            ActivityHeartRateSessionQuery sessionApi = model.sessionApi;
            long localId = activityInfo.activity.localId;
            // The query keeps only heart rate rows whose joined activity has this local id;
            // whereEquals supplies the value for the preceding WHERE column.
            SqlBuilder builder = app.common.util.CommonUtilsKt.createDefaultBuilder();
            builder.appendAll("FROM", new String[]{ActivityHeartRateTable.TABLE_NAME});
            builder.append("LEFT JOIN", ActivityColumns.TABLE);
            builder.append("ON", sessionApi.buildJoinCondition());
            builder.append("WHERE", ActivityColumns.TABLE + "." + ActivityColumns.LOCAL_ID);
            builder.whereEquals(localId);
            SqlBuilder.BuiltQuery query = builder.build();
            // The selected sessions pass through FirstSessionSelector, and HeartRateSessionLoader
            // treats its result as a database hit when non-null and fetches remotely when null.
            Single<List<TimestampedValue>> graphEntries = sessionApi.selectHeartRateSessions(query).map(FirstSessionSelector.instance).flatMap(new HeartRateSessionLoader(model, activityInfo));
            // Falls back to an empty list when loading fails
            return graphEntries.onErrorReturn(EmptyListOnError.INSTANCE);
        }
    }

    /**
     * Set activity information.
     */
    public final class ActivityInfoStorer implements Func1<ActivityInfo2, ActivityInfo2> {
        @Override
        public ActivityInfo2 call(ActivityInfo2 activityInfo) {
            // Kept so that ViewUpdater can pass this info to the view when the screen closes.
            activityInformation = activityInfo;
            return activityInfo;
        }
    }

    public final void toggleGraphVisibility() {
        if (isGraphShown) {
            view.hideGraph();
        } else {
            view.showGraph();
        }

        // Flipped after the view call, so the flag states whether the graph is now visible.
        isGraphShown = !isGraphShown;
    }

    public final void updateStats(List<TimestampedValue> entries) {
        // Zero is the starting value for both bounds, and for the minimum it also means unset, so
        // the first reading always replaces it.
        int maxHr = 0;
        int minHr = 0;
        float currentHr = 0.0F;

        int current;
        // Each value is rounded before comparing and summing; for example 60.4, 72.6 and 65.0
        // become 60, 73 and 65, giving max 73, min 60, sum 198 and average 66.
        for(Iterator iHr = entries.iterator(); iHr.hasNext(); currentHr += (float)current) {
            TimestampedValue chartEntry = (TimestampedValue)iHr.next();
            current = Math.round(chartEntry.value);
            if (current > maxHr) {
                maxHr = current;
            }

            if (minHr == 0 || current < minHr) {
                minHr = current;
            }
        }

        // For an empty list this is 0/0, which is NaN in float arithmetic, and Math.round(NaN) is
        // 0, so min, max and average all show 0.
        currentHr = Math.round(currentHr / (float)entries.size());
        view.showMinHeartRate(minHr);
        view.showMaxHeartRate(maxHr);
        view.showAverageHeartRate((int)currentHr);
        view.setGraphMinimum(minHr);
        view.showMeasurements(entries);
    }

    /**
     * Shows the activity title, thumbnail, duration and calories.
     */
    public final class ActivityInfoRenderer implements Func1<ActivityInfo2, ActivityInfo2> {
        @Override
        public ActivityInfo2 call(ActivityInfo2 activityInfo) {
            Intrinsics.checkNotNullParameter(activityInfo, "activityInfo");
            String title = activityInfo.definition.getName();
            getView(HeartRatePresenter.this).showTitle(title);
            getView(HeartRatePresenter.this).showThumbnail(activityInfo.definition.getThumbId());
            int calories = activityInfo.activity.kcal;
            // The calorie count is inserted into the activity_kcals string resource.
            String formattedCalories = resourceRetriever.getFormattedNumber(velrato.android.virtuagym.pro.pft.R.string.activity_kcals, calories);
            Duration activityDuration = activityInfo.activity.duration;
            String formattedDuration = durationFormatter.format(activityDuration, DurationFormatter.FormatStyle.NORMAL, java.util.concurrent.TimeUnit.SECONDS);
            Object[] objArr = new Object[] {formattedDuration, formattedCalories};
            // The summary is the formatted duration followed by the formatted calories, separated
            // by one space.
            getView(HeartRatePresenter.this).showSummary(String.format(Locale.ENGLISH, "%s %s", Arrays.copyOf(objArr, 2)));
            return activityInfo;
        }
    }
}
