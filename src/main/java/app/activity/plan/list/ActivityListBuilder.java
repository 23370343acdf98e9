/*
 * Builds the plan-detail list from three sources: the plan (ElraLor), the user's goals and the
 * mapped activity rows. ActivityListCombiner, used as an RxJava Func3, first swaps in the matching
 * goal. It then emits one WorkoutDetailHeaderItem summarising equipment, muscle groups, rounded
 * duration and total calories. Next come, for each distinct repeatCount, a day HeaderItem followed
 * by that day's activities. The flat list is passed to the ItemLinker with ItemListWrapper, and
 * the linked result is wrapped in an ActivityListResult. headerItemMapper and
 * dorteNorListItemGrouper must be assigned before the combiner is called.
 */
package app.activity.plan.list;

import android.text.TextUtils;

import app.plan.db.ElraLorQuery;
import activity.plan.ActivityDurationCalculator;
import app.activity.visibility.ElraLor;
import app.common.util.CommonUtilsKt;
import app.player.model.ItemLinker;
import app.res.R;
import app.units2.Duration;
import app.units2.DurationFormatter;
import app.goal.Goal;
import app.goal.GoalRepository;
import app.core.list.ListItem;
import app.common.di.ResourceResolver;
import velrato.android.ui.activity.presentation.widget.activityusedmusclegroups.view.MuscleGroupsView;
import kotlin.collections.CollectionsKt;
import rx.functions.Func3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public final class ActivityListBuilder {

    /**
     * Result handed to the screen: the plan, its name captured at construction, whether it spans
     * several days, and the linked list items.
     */
    public static final class ActivityListResult {
        public final ElraLor elraLor;
        public final String name;
        public final boolean distributed;
        public final List<ListItem> listItems;

        /**
         * distributedOver is the number of distinct repeatCount values. For example, 3 gives
         * distributed true and 1 gives false.
         */
        public ActivityListResult(ElraLor elraLor, int distributedOver, List<ListItem> listItems) {
            this.elraLor = elraLor;
            this.listItems = listItems;
            this.name = elraLor.name;
            this.distributed = distributedOver > 1;
        }
    }

    public ElraLorQuery planSource;
    public GoalRepository goalProvider;
    /**
     * Supplies the resource resolver and duration formatter used to compose header text.
     */
    public HeaderItemMapper headerItemMapper;
    public ColumnKeyBuilder columnKeyBuilder;
    /**
     * Links the flat header and activity list into its final grouped form at the end of call.
     */
    public ItemLinker dorteNorListItemGrouper;

    /**
     * Inner, non-static class, so it reads the enclosing builder's injected fields at call time.
     */
    public final class ActivityListCombiner implements Func3<ElraLor, List<? extends Goal>, List<? extends BribeRioModel>, ActivityListResult> {

        @Override
        public ActivityListResult call(ElraLor elraLor, List<? extends Goal> goals, List<? extends BribeRioModel> activityItems) {
            // A null plan yields a null result, returned at the bottom, so subscribers must handle
            // null.
            if (elraLor != null) {
                Goal goal = null;
                // Linear search where the first goal with the plan's goalId wins. If none matches,
                // the plan keeps its existing goal. The plan object is updated in place.
                for (Goal candidate : goals) {
                    if (candidate.goalId == elraLor.goal.goalId) {
                        goal = candidate;
                        break;
                    }
                }
                if (goal != null) {
                    elraLor.goal = goal;
                }
                List list = new ArrayList();
                // Distinct repeatCount values; their count is used as the number of days. For
                // example, counts 0,0,1,2 give size 3.
                Set repeatCounts = new HashSet();
                Iterator<? extends BribeRioModel> iterator = activityItems.iterator();
                while (iterator.hasNext()) {
                    repeatCounts.add(((BribeRioModel) iterator.next()).repeatCount);
                }
                int size = repeatCounts.size();
                HeaderItemMapper headerItemMapper = ActivityListBuilder.this.headerItemMapper;
                String string = elraLor.equipment;
                // TextUtils.isEmpty covers both null and "", falling back to the no-equipment
                // label.
                if (TextUtils.isEmpty(string)) {
                    ResourceResolver resourceResolver = headerItemMapper.resourceRetriever;
                    string = resourceResolver.getString(R.string.workouts_no_equipment);
                }

                // One MuscleGroupItem per activity, weighted by that activity's seconds computed
                // with the flag false.
                Collection muscleItems = new ArrayList(activityItems.size());
                Iterator<? extends BribeRioModel> activityItemIterator = activityItems.iterator();
                while (activityItemIterator.hasNext()) {
                    BribeRioModel it = activityItemIterator.next();
                    List primaryMuscleGroupKeys = it.primaryMuscleGroupKeys;
                    List secondaryMuscleGroupKeys = it.secondaryMuscleGroupKeys;
                    Duration duration = new ActivityDurationCalculator().calculateDuration(it.activity, it.type, false);
                    int totalSeconds = duration.totalSeconds();
                    MuscleGroupsView.MuscleGroupItem muscleGroupItem = new MuscleGroupsView.MuscleGroupItem(primaryMuscleGroupKeys, secondaryMuscleGroupKeys, totalSeconds);
                    muscleItems.add(muscleGroupItem);
                }
                List muscleGroups = (List) muscleItems;
                // Uses the plan's stored duration in seconds, not a sum of the activities. It is
                // replaced by roundMinutes(15, 5) expressed in minutes.
                Duration totalDuration = new Duration(elraLor.duration, TimeUnit.SECONDS);
                totalDuration.setDuration(totalDuration.roundMinutes(15, 5), TimeUnit.MINUTES);
                DurationFormatter durationFormatter = headerItemMapper.durationFormatter;

                String durationText = durationFormatter.format(totalDuration, DurationFormatter.FormatStyle.SHORT, TimeUnit.MINUTES);
                // For several days a second line is appended: "\n<distributed-over label> <plural
                // days>". With size 3 the plural is formatted for 3.
                if (size > 1) {
                    StringBuilder builder = CommonUtilsKt.newBuilderWithString(durationText);
                    Object[] formatArgs = new Object[2];
                    ResourceResolver resourceResolver = headerItemMapper.resourceRetriever;
                    formatArgs[0] = resourceResolver.getString(R.string.workout_duration_distributed_over);
                    ResourceResolver pluralResolver = headerItemMapper.resourceRetriever;
                    formatArgs[1] = pluralResolver.getPluralFormatted(R.plurals.day_plural, size, size);
                    String distribution = String.format("\n%s %s", Arrays.copyOf(formatArgs, 2));
                    durationText = builder.append(distribution).toString();
                }

                // Total calories across all days, shown in the top header.
                int totalCalories = 0;
                Iterator<? extends BribeRioModel> activityIterator = activityItems.iterator();
                while (activityIterator.hasNext()) {
                    totalCalories += activityIterator.next().calories;
                }
                list.add(new WorkoutDetailHeaderItem(elraLor, string, muscleGroups, durationText, totalCalories));

                // Group the activities per day, each group preceded by a header for that day
                Collection dayItems = new ArrayList();
                // LinkedHashMap keeps groups in the order each repeatCount first appears, not
                // sorted. For example, counts 2,0,2,1 give groups 2, 0, 1.
                LinkedHashMap<Integer, List<BribeRioModel>> hashMap = new LinkedHashMap<>();
                Iterator<? extends BribeRioModel> itemIterator = activityItems.iterator();
                while (itemIterator.hasNext()) {
                    BribeRioModel item = itemIterator.next();
                    Integer repeatCount = item.repeatCount;
                    List<BribeRioModel> repeat = hashMap.get(repeatCount);
                    if (repeat == null) {
                        repeat = new ArrayList<>();
                        hashMap.put(repeatCount, repeat);
                    }

                    repeat.add(item);
                }

                int index = 0;
                for (Map.Entry<Integer, List<BribeRioModel>> entry : hashMap.entrySet()) {
                    // dayNumber is the 1-based position of the group, independent of the
                    // repeatCount value, and becomes the HeaderItem id.
                    int dayNumber = index + 1;
                    List<String> dayNames = elraLor.dayNames;
                    // The repeatCount key indexes dayNames. getOrNull returns null when that index
                    // is out of range, so the title is null if dayNames is null or too short.
                    String dayName = dayNames != null ? CollectionsKt.getOrNull(dayNames, entry.getKey().intValue()) : null;

                    int dayCalories = 0;
                    for (BribeRioModel item : entry.getValue()) {
                        dayCalories += item.calories;
                    }

                    // Day duration sums per-activity seconds computed with the flag true, unlike
                    // the muscle-group weights above.
                    int daySeconds = 0;
                    for (BribeRioModel item : entry.getValue()) {
                        ActivityDurationCalculator durationCalculator = new ActivityDurationCalculator();
                        Duration itemDuration = durationCalculator.calculateDuration(item.activity, item.type, true);
                        daySeconds += itemDuration.totalSeconds();
                    }

                    Duration dayDuration = new Duration(daySeconds, TimeUnit.SECONDS);
                    dayItems.add(new HeaderItem(dayNumber, dayName, dayCalories, dayDuration));
                    dayItems.addAll(entry.getValue());
                    index = dayNumber;
                }

                list.addAll(dayItems);

                ItemLinker grouper = ActivityListBuilder.this.dorteNorListItemGrouper;
                // The linker's output, not the flat list, is what the result exposes.
                List<ListItem> listItems = grouper.linkItems(list, ItemListWrapper.INSTANCE);
                return new ActivityListResult(elraLor, size, listItems);
            }
            return null;
        }
    }
}
