/*
 * Turns the rows selected in an activity list into reactive database work. The selector and
 * repository fields are assigned from outside. getSelector, isSelectionEmpty, filterAndFetch, the
 * three load methods and DefinitionLoadFunc throw Kotlin's UninitializedPropertyAccessException
 * when a field they need is still null, while the batch methods dereference fields directly. Each
 * load method fetches by the item's activity id, runs one follow-up step and maps back to the same
 * PlayerItem; filterAndFetch fans a load out over the selection. Batch methods gather activities
 * through selectedActivities, queue one write each and join them with zipWrites.
 */
package app.activity.selector;

import activity.calories.ActivityCalorieUseCase;
import activity.calories.ActivityInfo2;
import activity.calories.ActivityInfoLoader;
import activity.db.ActivityDatabaseQuery;
import activity.db.ActivityRepository;
import activity.plan.Activity;
import app.activity.store.ActivityDefinitionQuery;
import app.core.list.ListItem;
import app.core.base.common.selection.SelectionList;
import app.core.view.ViewUtils;
import app.player.adapter.plan.PlanHeaderItem;
import app.player.model.PlayerItem;
import app.plan.key.BribeRioKey;
import android.content.ContentValues;
import activity.db.ActivityColumns;
import activity.plan.ActivityPlanner;
import app.dortenor.viewholder.CheckableListItem;
import app.units.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

/**
 * Loads and stores the activities behind the items selected in a list.
 */
public final class ActivitySelectorManager {
    /**
     * Null until assigned. selectedActivities and the batch methods use it without the null check
     * that the accessors make.
     */
    public ActivitySelection selector;
    /**
     * Only findItem reads this. It starts empty, so findItem returns null until the list is
     * filled.
     */
    public List<ListItem> items = new ArrayList<>();
    public ActivityInfoLoader activityInfoRepository;
    public ActivityDefinitionQuery activityDefinitionRepository;
    /**
     * Writes go through this ActivityRepository. Reads by id go through the ActivityDatabaseQuery
     * held in activityRepository.
     */
    public ActivityRepository activityDataMapper;
    public ActivityCalorieUseCase activityInfoInteractor;
    public ActivityDatabaseQuery activityRepository;

    public final boolean isSelectionEmpty() {
        SelectionList<ListItem> selectionList = selector;
        if (selectionList != null) {
            return selectionList.getSelectedItems().isEmpty();
        }
        Intrinsics.throwUninitializedPropertyAccessException("selector");
        throw null;
    }

    /**
     * Builds one loader Single for each selected item that passes the predicate and zips them. The
     * selection is cleared along the way, so a second call sees nothing selected.
     */
    public final rx.Single<List<PlayerItem>> filterAndFetch(Function1<? super PlayerItem, Boolean> predicate, Function1<? super PlayerItem, ? extends rx.Single<PlayerItem>> loader) {
        ActivitySelection activitySelection = selector;
        if (activitySelection == null) {
            Intrinsics.throwUninitializedPropertyAccessException("selector");
            throw null;
        }
        // Read before deselectAll below, because clearing first would leave no items to map.
        List<PlayerItem> selectedItems = activitySelection.getItems();
        SelectionList<ListItem> selectionList = selector;
        if (selectionList != null) {
            selectionList.deselectAll();
            ArrayList filtered = new ArrayList();
            for (PlayerItem playerItem : selectedItems) {
                if (predicate.invoke(playerItem).booleanValue()) {
                    filtered.add(playerItem);
                }
            }
            ArrayList requests = new ArrayList();
            Iterator it = filtered.iterator();
            while (it.hasNext()) {
                // The loader runs now, not on subscription. Its synchronous side effects, such as
                // the changed flag set by loadActivityDefinition or loadActivityInfo, happen even
                // if nothing ever subscribes to the result.
                requests.add(loader.invoke((PlayerItem) it.next()));
            }
            // An empty filtered list is passed to zipSingles unchanged, without the guard that
            // zipWrites adds.
            return ViewUtils.zipSingles(requests);
        }
        Intrinsics.throwUninitializedPropertyAccessException("selector");
        throw null;
    }

    /**
     * Linear scan for the first row that is a BribeRioKey carrying the header's bribeRioIds.
     * Returns null when no row matches or when items is empty.
     */
    public final ListItem findItem(PlanHeaderItem planHeaderItem) {
        Object obj;
        Iterator<ListItem> it = items.iterator();
        while (true) {
            if (it.hasNext()) {
                obj = it.next();
                ListItem listItem = (ListItem) obj;
                // areEqual treats two nulls as equal, so a header with null ids matches a key row
                // whose ids are also null.
                if (listItem instanceof BribeRioKey && Intrinsics.areEqual(((BribeRioKey) listItem).bribeRioIds, planHeaderItem.getBribeRioIds())) {
                    break;
                }
            } else {
                obj = null;
                break;
            }
        }
        return (ListItem) obj;
    }

    public final ActivitySelection getSelector() {
        ActivitySelection activitySelection = selector;
        if (activitySelection != null) {
            return activitySelection;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selector");
        throw null;
    }

    /**
     * Fetches the activity by the item's id, writes it back through updateActivity and emits the
     * original item. Unlike loadActivityDefinition, it neither touches the changed flag nor
     * applies schedulers.
     */
    public final rx.Single<PlayerItem> loadActivityData(PlayerItem playerItem) {
        long activityId = playerItem.getActivityId();
        ActivityDatabaseQuery activityDatabaseQuery = activityRepository;
        if (activityDatabaseQuery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
            throw null;
        }
        rx.Single result = activityDatabaseQuery.getActivityById(activityId).flatMap(new Func1() {

            @Override
            public Object call(Object obj) {
                Activity activity = (Activity) obj;
                ActivityRepository activityRepository = activityDataMapper;
                if (activityRepository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("activityDataMapper");
                    throw null;
                }
                Intrinsics.checkNotNull(activity);
                return activityRepository.updateActivity(activity);
            }
        }).map(new ItemGetFunc(playerItem));
        Intrinsics.checkNotNullExpressionValue(result, "activityRepository.findB…           .map({ item })");
        return result;
    }

    /**
     * Clears the item's changed flag immediately, then chains four steps: the activity by id, its
     * definition by definitionRemoteId, an insert-or-update of the activity, and finally the item
     * itself.
     */
    public final rx.Single<PlayerItem> loadActivityDefinition(PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(playerItem, "item");
        playerItem.setChanged(false);
        long activityId = playerItem.getActivityId();
        ActivityDatabaseQuery activityDatabaseQuery = activityRepository;
        if (activityDatabaseQuery == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityRepository");
            throw null;
        }
        rx.Single result = activityDatabaseQuery.getActivityById(activityId).flatMap(new DefinitionLoadFunc()).map(new ItemDeleteFunc(playerItem));
        Intrinsics.checkNotNullExpressionValue(result, "activityRepository.findB…           .map({ item })");
        // The only load method that wraps its result with applySchedulers; the other two return
        // their Single unscheduled.
        return ViewUtils.applySchedulers(result);
    }

    /**
     * Sets the item's changed flag immediately, loads the activity info by id, runs the calorie
     * calculation and emits the item. ItemIdentityFunc drops the calculation's own result.
     */
    public final rx.Single<PlayerItem> loadActivityInfo(PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(playerItem, "item");
        playerItem.setChanged(true);
        long activityId = playerItem.getActivityId();
        ActivityInfoLoader activityInfoLoader = this.activityInfoRepository;
        if (activityInfoLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityInfoRepository");
            throw null;
        }
        rx.Single result = activityInfoLoader.loadActivityInfo(activityId).flatMap(new Func1() {
            @Override
            public Object call(Object obj) {
                ActivityInfo2 activityInfo = (ActivityInfo2) obj;
                ActivityCalorieUseCase activityCalorieUseCase = activityInfoInteractor;
                if (activityCalorieUseCase != null) {
                    Intrinsics.checkNotNull(activityInfo);
                    return activityCalorieUseCase.calculateCalories(activityInfo);
                }
                Intrinsics.throwUninitializedPropertyAccessException("activityInfoInteractor");
                throw null;
            }
        }).map(new ItemIdentityFunc(playerItem));
        Intrinsics.checkNotNullExpressionValue(result, "activityInfoRepository.f…           .map({ item })");
        return result;
    }

    /**
     * Loads the definition of a found activity, then saves the activity.
     */
    public final class DefinitionLoadFunc implements Func1 {
        /**
         * Exposes the enclosing manager so that ActivityDefinitionMapFunc can reach
         * activityDataMapper once the definition arrives.
         */
        final ActivitySelectorManager outer = ActivitySelectorManager.this;

        @Override
        public Object call(Object obj) {
            Activity activity = (Activity) obj;
            ActivityDefinitionQuery activityDefinitionQuery = activityDefinitionRepository;
            if (activityDefinitionQuery == null) {
                Intrinsics.throwUninitializedPropertyAccessException("activityDefinitionRepository");
                throw null;
            }
            Intrinsics.checkNotNull(activity);
            return activityDefinitionQuery.selectById(activity.definitionRemoteId).flatMap(new ActivityDefinitionMapFunc(this, activity));
        }
    }


    /**
     * The activity rows among the selected items (linked groups are expanded to their rows).
     */
    private List<Activity> selectedActivities() {
        List<Activity> activities = new ArrayList<>();
        for (ListItem item : selector.getSelectedItems()) {
            // Rows that are not PlayerItems, or whose activity is null, contribute nothing. For
            // example, selecting two activity rows and a header gives a list of two.
            if (item instanceof PlayerItem && ((PlayerItem) item).activity != null) {
                activities.add(((PlayerItem) item).activity);
            }
        }
        return activities;
    }

    /**
     * Runs all writes at once; an empty list gives an empty result at once.
     */
    private static rx.Single<List<Integer>> zipWrites(List<rx.Single<Integer>> writes) {
        // Returning a ready empty list keeps the empty case independent of how zipSingles handles
        // having no sources.
        if (writes.isEmpty()) {
            return rx.Single.<List<Integer>>just(new ArrayList<Integer>());
        }
        return ViewUtils.zipSingles(writes);
    }

    /**
     * Marks the activity of one row done and stores it; other rows write nothing and give 0.
     */
    public final rx.Single<Integer> markAsDone(CheckableListItem item) {
        // Acts on the single row passed in and ignores the selection, unlike the selected-row
        // batch methods.
        if (item instanceof PlayerItem && ((PlayerItem) item).activity != null) {
            Activity activity = ((PlayerItem) item).activity;
            // The in-memory activity changes now, before the returned write is subscribed.
            activity.markDone();
            return activityDataMapper.updateActivity(activity);
        }
        return rx.Single.just(0);
    }

    /**
     * Marks the activity of one row not done and stores it; other rows write nothing and give 0.
     */
    public final rx.Single<Integer> markAsNotDone(CheckableListItem item) {
        if (item instanceof PlayerItem && ((PlayerItem) item).activity != null) {
            Activity activity = ((PlayerItem) item).activity;
            activity.markNotDone();
            return activityDataMapper.updateActivity(activity);
        }
        return rx.Single.just(0);
    }

    /**
     * Each selected activity is marked done in memory while the list is built. The zipped Single
     * emits one update count per activity, and no selected activities give an empty list.
     */
    public final rx.Single<List<Integer>> markSelectedAsDone() {
        List<rx.Single<Integer>> writes = new ArrayList<>();
        for (Activity activity : selectedActivities()) {
            activity.markDone();
            writes.add(activityDataMapper.updateActivity(activity));
        }
        return zipWrites(writes);
    }

    /**
     * Mirror of markSelectedAsDone using markNotDone, with the same empty-list and in-memory
     * timing rules.
     */
    public final rx.Single<List<Integer>> markSelectedAsNotDone() {
        List<rx.Single<Integer>> writes = new ArrayList<>();
        for (Activity activity : selectedActivities()) {
            activity.markNotDone();
            writes.add(activityDataMapper.updateActivity(activity));
        }
        return zipWrites(writes);
    }

    /**
     * Flags the selected activities deleted (and dirty, so the deletion syncs); emits the selected
     * items so the caller can take them off the list.
     */
    public final rx.Single<List<ListItem>> deleteSelectedItems() {
        // Captured up front and emitted unchanged after the writes, including rows that had no
        // activity and so wrote nothing.
        final List<ListItem> selected = selector.getSelectedItems();
        List<rx.Single<Integer>> writes = new ArrayList<>();
        for (Activity activity : selectedActivities()) {
            ContentValues values = new ContentValues();
            // Only the stored column values change; the Activity objects themselves are left as
            // they were.
            values.put(ActivityColumns.DELETED, 1);
            values.put(ActivityColumns.DIRTY, 1);
            writes.add(activityDataMapper.insertActivityValues(activity, values));
        }
        return zipWrites(writes).map(new Func1<List<Integer>, List<ListItem>>() {
            @Override
            public List<ListItem> call(List<Integer> counts) {
                return selected;
            }
        });
    }

    /**
     * Plans the selected activities for another day; emits the moved items.
     */
    public final rx.Single<List<ListItem>> moveSelectedItems(Timestamp toDate) {
        final List<ListItem> selected = selector.getSelectedItems();
        List<rx.Single<Integer>> writes = new ArrayList<>();
        for (Activity activity : selectedActivities()) {
            // Each activity's plannedFor is overwritten in memory and flagged modified before its
            // update is queued, so the objects already show the new day before the write runs.
            activity.plannedFor = toDate;
            activity.markModified();
            writes.add(activityDataMapper.updateActivity(activity));
        }
        return zipWrites(writes).map(new Func1<List<Integer>, List<ListItem>>() {
            @Override
            public List<ListItem> call(List<Integer> counts) {
                return selected;
            }
        });
    }

    /**
     * Stores a new copy of each selected activity planned for the given day (ids cleared, weights
     * reset, see ActivityPlanner.duplicate); emits how many were copied.
     */
    public final rx.Single<Integer> copySelectedItems(Timestamp toDate) {
        // Copies are collected first so that an empty selection can skip the insert.
        final List<Activity> copies = new ArrayList<>();
        ActivityPlanner planner = new ActivityPlanner();
        for (Activity activity : selectedActivities()) {
            Activity copy = planner.duplicate(activity, 0L);
            copy.elraLorLocalId = null;
            copy.plannedFor = toDate;
            copies.add(copy);
        }
        // No selected activities means no insert call and an immediate 0.
        if (copies.isEmpty()) {
            return rx.Single.just(0);
        }
        return activityDataMapper.insertActivities(copies).map(new Func1<Integer, Integer>() {
            @Override
            public Integer call(Integer rows) {
                // The emitted number is the count of copies built, not the rows that
                // insertActivities reports. Three selected activities give 3 whatever the rows
                // value is.
                return copies.size();
            }
        });
    }
}
