/*
 * Turns stored activity ids into new, unsaved copies dated on one target day, using three RxJava
 * functions meant to run in sequence. CursorToIds reads local ids from a cursor.
 * ActivityInfoSingles turns each id into a Single that loads its info and maps it through
 * ActivityFromInfo. SinglesZipper zips those Singles into one list and drops null results. The
 * inner classes share the builder's day, weight, user, source and the collaborators wired in the
 * constructor; ActivityFromInfo reaches them through ActivityInfoSingles.dayBuilder.
 */
package activity.db.write;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import activity.calories.ActivityCalorieCalculator;
import activity.calories.ActivityInfoLoader;
import activity.db.ActivityColumns;
import activity.db.ActivityDatabaseQuery;
import app.activity.db.read.DescriptionCursorMapper;
import app.activity.db.read.SessionQuery;
import app.activity.store.ActivityDefinitionQuery;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.di.AppComponentImpl;
import app.measure.quantity.ClampedMeasure;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import rx.Single;
import rx.functions.Func1;
import rx.functions.Func2;

public final class ActivityDayBuilder {
    public ActivityDatabaseQuery activityMapper;
    public ActivityInfoLoader activityInfoRepository;
    public ActivityCalorieCalculator activityCalorieCalculator;
    public UserProfileManager userDetails;
    public final Timestamp day;
    public final ClampedMeasure userWeight;
    public final long userId;
    public final int sourceId;
    public final long timestamp;

    /**
     * Collects the local id column of every remaining row into a list of Longs, in cursor order,
     * then closes the cursor. An empty cursor gives an empty list, and a cursor without that
     * column throws IllegalArgumentException from getColumnIndexOrThrow.
     */
    public final class CursorToIds implements Func1 {
        public CursorToIds() {
        }

        @Override
        public Object call(Object obj) {
            Cursor cursor = (Cursor) obj;
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                arrayList.add(Long.valueOf(cursor.getLong(cursor.getColumnIndexOrThrow(ActivityColumns.localId))));
            }
            cursor.close();
            return arrayList;
        }
    }

    /**
     * Takes the id list and a numeric offset. For each id it builds a Single that loads the
     * activity info and maps it with ActivityFromInfo, so every mapped activity gets the same
     * offset. The Singles come back in id order.
     */
    public final class ActivityInfoSingles implements Func2 {
        // Outer builder, read by ActivityFromInfo.
        public final ActivityDayBuilder dayBuilder = ActivityDayBuilder.this;

        public ActivityInfoSingles() {
        }

        @Override
        public Object call(Object obj, Object offsetObj) {
            List list = (List) obj;
            int intValue = ((Number) offsetObj).intValue();
            ArrayList singles = CommonUtilsKt.createEmptyArrayList(list, "activityLocalIds");
            for (Number id : (List<Number>) list) {
                long localId = id.longValue();
                ActivityInfoLoader activityInfoLoader = ActivityDayBuilder.this.activityInfoRepository;
                Single single = activityInfoLoader.loadActivityInfo(localId).map(new ActivityFromInfo(this, intValue));
                singles.add(single);
            }
            return singles;
        }
    }

    /**
     * Combines the per-id Singles into one Single of a list, keeping input order;
     * NonNullActivityCollector removes null results.
     */
    public final class SinglesZipper implements Func1 {
        public SinglesZipper() {
        }

        @Override
        public Object call(Object obj) {
            List list = (List) obj;
            // With no Singles to zip, an empty list is emitted directly.
            if (list.isEmpty()) {
                ArrayList arrayList = new ArrayList();
                Single single = Single.just(arrayList);
                return single;
            }
            NonNullActivityCollector collector = NonNullActivityCollector.collector;
            Single zipped = Single.zip(list, collector);
            return zipped;
        }
    }

    /**
     * Stores the target values, then wires collaborators from a component built on the app graph.
     * Each ActivityDatabaseQuery gets its own store from createBribeRioStore, one for this builder
     * and one for the info loader. The loader's three repositories are all set before it is stored
     * in activityInfoRepository.
     */
    public ActivityDayBuilder(long timestamp, int sourceId, long userId, Timestamp forDay, ClampedMeasure userWeight) {
        this.timestamp = timestamp;
        this.sourceId = sourceId;
        this.userId = userId;
        this.day = forDay;
        this.userWeight = userWeight;
        AppComponentImpl.AppComponentBuilder builder = AppComponentImpl.builder();
        builder.appModule = ViewUtils.getAppGraph();
        AppComponentImpl impl = (AppComponentImpl) builder.build();
        ActivityDatabaseQuery activityDatabaseQuery = new ActivityDatabaseQuery();
        activityDatabaseQuery.activityMapper = impl.createBribeRioStore();
        this.activityMapper = activityDatabaseQuery;
        ActivityInfoLoader activityInfoLoader = new ActivityInfoLoader();
        ActivityDatabaseQuery loaderActivityQuery = new ActivityDatabaseQuery();
        loaderActivityQuery.activityMapper = impl.createBribeRioStore();
        activityInfoLoader.activityRepository = loaderActivityQuery;
        ActivityDefinitionQuery activityDefinitionQuery = new ActivityDefinitionQuery();
        activityDefinitionQuery.mapper = impl.createBribeRioMapper();
        activityInfoLoader.activityDefinitionRepository = activityDefinitionQuery;
        SessionQuery sessionQuery = new SessionQuery();
        sessionQuery.mapper = new DescriptionCursorMapper();
        activityInfoLoader.activityInstructionRepository = sessionQuery;
        impl.createElraLorInfo();
        this.activityInfoRepository = activityInfoLoader;
        this.activityCalorieCalculator = impl.createElraLorInfo();
        this.userDetails = impl.createDatabaseHelper();
    }
}
