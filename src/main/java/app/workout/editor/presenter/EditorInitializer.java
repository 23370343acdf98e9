/*
 * Takes a loaded ElraLor and the day-keyed activity list items and fills the whole editor from
 * them, returning TRUE when done. It stores the ElraLor on the presenter and starts an
 * asynchronous goal load, which GoalsLoadedAction handles. It then builds the image picker list,
 * rebuilds the day tabs, pushes name, difficulty, days-per-week and audience positions to the
 * view, and finally shows the selected day's items. All of this runs on state held by the
 * presenter and its interactors, so those fields must be set beforehand; otherwise an
 * UninitializedPropertyAccessException is thrown partway through.
 */
package app.workout.editor.presenter;

import activity.plan.Activity;
import app.activity.visibility.ActivityAudience;
import app.activity.visibility.ElraLor;
import app.common.di.ResourceResolver;
import app.core.list.ListItem;
import app.core.view.ViewUtils;
import app.goal.GoalRepository;
import app.workout.editor.adapter.AddDayItem;
import app.workout.editor.adapter.WorkoutEditorDayItem;
import app.workout.editor.adapter.WorkoutEditorView;
import app.workout.editor.days.ImageSelectionManager;
import app.workout.editor.days.SelectedFirstComparator;
import app.workout.editor.days.WorkoutEditorDays;
import app.workout.editor.days.WorkoutEditorImageItem;
import kotlin.collections.MapsKt;
import velrato.android.virtuagym.pro.pft.R;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import rx.Subscription;
import rx.functions.Func2;

public final class EditorInitializer implements Func2<ElraLor, LinkedHashMap<Integer, List<ListItem>>, Boolean> {
    public final WorkoutEditorPresenter presenter;

    public EditorInitializer(WorkoutEditorPresenter workoutEditorPresenter) {
        this.presenter = workoutEditorPresenter;
    }

    @Override // rx.functions.Func2
    public Boolean call(ElraLor elraLor, LinkedHashMap<Integer, List<ListItem>> linkedHashMap) {
        ElraLor elraLor2 = elraLor;
        LinkedHashMap<Integer, List<ListItem>> linkedHashMap2 = linkedHashMap;
        WorkoutEditorPresenter workoutEditorPresenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(elraLor2, "elraLor");
        Intrinsics.checkNotNullExpressionValue(linkedHashMap2, "items");
        // Stored first because GoalsLoadedAction, started just below, reads presenter.elraLor when
        // the goals arrive.
        workoutEditorPresenter.elraLor = elraLor2;
        GoalRepository goalRepository = workoutEditorPresenter.goalInteractor;
        if (goalRepository == null) {
            Intrinsics.throwUninitializedPropertyAccessException("goalInteractor");
            throw null;
        }
        Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(goalRepository.getGoals()), new GoalsLoadedAction(workoutEditorPresenter));
        // The goal subscription is added to the presenter's composite subscription so it is held
        // alongside the presenter's other subscriptions.
        workoutEditorPresenter.compositeSubscription.add(subscription);
        WorkoutEditorView workoutEditorView = workoutEditorPresenter.view;
        if (workoutEditorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        ImageSelectionManager workoutImagesInteractor = workoutEditorPresenter.workoutImagesInteractor;
        if (workoutImagesInteractor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("workoutImagesInteractor");
            throw null;
        }
        String thumbnail = elraLor2.thumbnail;
        // A non-empty thumbnail is added as the first image item. Each new item takes the current
        // selectedPosition as its first argument, and the counter is then incremented, so every
        // item gets a distinct value.
        if (!(thumbnail == null || thumbnail.length() == 0)) {
            workoutImagesInteractor.images.add(new WorkoutEditorImageItem(workoutImagesInteractor.selectedPosition, thumbnail, null, false));
            workoutImagesInteractor.selectedPosition++;
        }
        ResourceResolver imagesResourceRetriever = workoutImagesInteractor.listener;
        if (imagesResourceRetriever == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        for (String url : imagesResourceRetriever.getStringArray(R.array.workout_editor_images)) {
            // The built-in image URLs are appended, skipping any equal to the thumbnail so it is
            // not listed twice.
            if (!Intrinsics.areEqual(url, thumbnail)) {
                workoutImagesInteractor.images.add(new WorkoutEditorImageItem(workoutImagesInteractor.selectedPosition, url, null, false));
                workoutImagesInteractor.selectedPosition++;
            }
        }
        // The order is randomized first; the selection flags are set afterwards, so shuffling
        // cannot disturb them.
        Collections.shuffle(workoutImagesInteractor.images);
        if (thumbnail == null || thumbnail.length() == 0) {
            // Without a thumbnail the first image is selected
            int imageIndex = 0;
            for (WorkoutEditorImageItem workoutEditorImageItem : workoutImagesInteractor.images) {
                workoutEditorImageItem.selected = imageIndex == 0;
                imageIndex++;
            }
        } else {
            // With a thumbnail, an item is selected only when its thumbnail equals it. Copies of
            // that URL were skipped above, so exactly one item matches.
            for (WorkoutEditorImageItem workoutEditorImageItem2 : workoutImagesInteractor.images) {
                workoutEditorImageItem2.selected = Intrinsics.areEqual(workoutEditorImageItem2.thumbnail, thumbnail);
            }
        }
        List<WorkoutEditorImageItem> images = workoutImagesInteractor.images;
        // Sorting is skipped when there are zero or one items.
        if (images.size() > 1) {
            CollectionsKt.sortWith(images, new SelectedFirstComparator<>());
        }
        // The item with no URL and no bitmap is appended after sorting, so it always ends up last.
        // ImageResizeCallback depends on this when it inserts photos at size()-1, just before it.
        WorkoutEditorImageItem emptyImageItem = new WorkoutEditorImageItem(workoutImagesInteractor.selectedPosition, null, null, false);
        workoutImagesInteractor.selectedPosition++;
        workoutImagesInteractor.images.add(emptyImageItem);
        // The view receives a mutable copy, so later changes to images reach it only through
        // another setWorkoutImages call.
        workoutEditorView.setWorkoutImages(CollectionsKt.toMutableList(workoutImagesInteractor.images));
        WorkoutEditorDays workoutEditorDays = workoutEditorPresenter.daysInteractor;
        if (workoutEditorDays == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daysInteractor");
            throw null;
        }
        List<List<Activity>> daysWithActivities = elraLor2.daysWithActivities;
        // daysWithActivities must be non-null; checkNotNull throws otherwise.
        Intrinsics.checkNotNull(daysWithActivities);
        Intrinsics.checkNotNullParameter(linkedHashMap2, "daysWithActivityListItems");
        Intrinsics.checkNotNullParameter(daysWithActivities, "daysWithActivities");
        workoutEditorDays.updateDays(linkedHashMap2, daysWithActivities);
        workoutEditorDays.dayListItems.clear();
        // Day tabs are rebuilt from scratch. With no days, one selected tab (id 0, number 1) is
        // added. Otherwise each day key becomes a tab numbered from 1 in map iteration order,
        // selected when its index equals selectedDayIndex. For example, keys 5 and 9 with
        // selectedDayIndex 0 give (5, 1, selected) and (9, 2).
        if (workoutEditorDays.dayListItemsByDay.isEmpty()) {
            workoutEditorDays.dayListItems.add(new WorkoutEditorDayItem(0, 1, true));
        } else {
            Map dayItems = workoutEditorDays.dayListItemsByDay;
            HashMap hashMap = new LinkedHashMap(MapsKt.mapCapacity(dayItems.size()));
            Iterator iterator = dayItems.entrySet().iterator();
            int dayIndex = 0;
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                int dayId = ((Number) entry.getKey()).intValue();
                int dayNumber = dayIndex + 1;
                workoutEditorDays.dayListItems.add(new WorkoutEditorDayItem(dayId, dayNumber, dayIndex == workoutEditorDays.selectedDayIndex));
                hashMap.put(Integer.valueOf(dayIndex), entry.getValue());
                dayIndex = dayNumber;
            }
        }
        // The add-day item is always appended last, after every day tab.
        workoutEditorDays.dayListItems.add(new AddDayItem());
        // Every initialization resets the selection to the first day.
        workoutEditorDays.selectDay(0);
        WorkoutEditorView workoutEditorView2 = workoutEditorPresenter.view;
        if (workoutEditorView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        ResourceResolver resourceResolver = workoutEditorPresenter.resourceRetriever;
        if (resourceResolver == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        workoutEditorView2.setTitle(resourceResolver.getString(R.string.workout_editor_title_edit));
        WorkoutEditorView workoutEditorView3 = workoutEditorPresenter.view;
        if (workoutEditorView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        workoutEditorView3.setName(elraLor2.name);
        WorkoutEditorView workoutEditorView4 = workoutEditorPresenter.view;
        if (workoutEditorView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        workoutEditorView4.showNameError(elraLor2.description);
        WorkoutEditorView workoutEditorView5 = workoutEditorPresenter.view;
        if (workoutEditorView5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // The difficulty id is clamped at 0, so a negative id shows the first position.
        workoutEditorView5.setPosition(Math.max(0, elraLor2.difficulty.getId()));
        WorkoutEditorView workoutEditorView6 = workoutEditorPresenter.view;
        if (workoutEditorView6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Maps a day count of 2 to 7 to its picker position
        int dayCountPosition;
        switch (elraLor2.daysPerWeek) {
            case 2:
                dayCountPosition = 1;
                break;
            case 3:
                dayCountPosition = 2;
                break;
            case 4:
                dayCountPosition = 3;
                break;
            case 5:
                dayCountPosition = 4;
                break;
            case 6:
                dayCountPosition = 5;
                break;
            case 7:
                dayCountPosition = 6;
                break;
            // Any other count, including 0, 1 or more than 7, falls back to position 0. For
            // example, daysPerWeek 4 gives position 3.
            default:
                dayCountPosition = 0;
                break;
        }
        workoutEditorView6.setCount(dayCountPosition);
        WorkoutEditorView workoutEditorView7 = workoutEditorPresenter.view;
        if (workoutEditorView7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // Finds the index of privacy among ActivityAudience.WORKOUT in iteration order. The result
        // is -1 when it is absent and is then clamped to 0, so an unknown privacy shows the first
        // option.
        Iterator audienceIterator = ActivityAudience.WORKOUT.iterator();
        int audiencePosition = 0;
        while (true) {
            if (!audienceIterator.hasNext()) {
                audiencePosition = -1;
                break;
            }
            if (((ActivityAudience) audienceIterator.next()) == elraLor2.privacy) {
                break;
            }
            audiencePosition++;
        }
        workoutEditorView7.setAudience(Math.max(audiencePosition, 0));
        workoutEditorPresenter.view.notifyDataSetChanged();
        WorkoutEditorView workoutEditorView8 = workoutEditorPresenter.view;
        if (workoutEditorView8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        WorkoutEditorDays workoutEditorDays2 = workoutEditorPresenter.daysInteractor;
        if (workoutEditorDays2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daysInteractor");
            throw null;
        }
        // The tab list is set on the view after selectDay(0) has run, and the selected day's items
        // are shown last.
        workoutEditorView8.setAdapterItems(workoutEditorDays2.dayListItems);
        WorkoutEditorDays workoutEditorDays3 = workoutEditorPresenter.daysInteractor;
        if (workoutEditorDays3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("daysInteractor");
            throw null;
        }
        workoutEditorPresenter.showItems(workoutEditorDays3.getSelectedDayListItems());
        // Set only after every step above has succeeded; an exception anywhere earlier leaves it
        // false.
        workoutEditorPresenter.isInitialized = true;
        return Boolean.TRUE;
    }
}
