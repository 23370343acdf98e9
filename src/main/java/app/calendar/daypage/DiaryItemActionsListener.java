/*
 * Builds the actions offered for a selected diary item and hands them, with the item, to the day
 * page presenter's view. Plain clicks go straight to that presenter's click interactor. The
 * presenter is fetched from the fragment on every event rather than kept in a field, so each call
 * uses whatever presenter the fragment holds at that moment.
 */
package app.calendar.daypage;

import app.calendar.daypager.presenter.CalendarDayPagePresenter;
import app.calendar.widget.actions.DayAction;
import app.core.list.ListItem;
import app.diary.header.DiaryAdapter;
import app.diary.item.DiaryItemClickInteractor;
import app.diary.item.DiarySingleActivitiesItem;
import app.diary.item.DiaryWorkoutItem;
import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;

/**
 * Shows the available actions for a selected diary item and forwards clicks on diary items
 */
public final class DiaryItemActionsListener implements DiaryAdapter.ItemListener {
    public final DayPageFragment presenter;

    public DiaryItemActionsListener(DayPageFragment presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemSelected(ListItem item) {
        CalendarDayPagePresenter dayPagePresenter = presenter.getPresenter();
        // Items of any other type keep this empty list, so the view is still asked to show
        // selectable items, just with no actions.
        List<DayAction> actions = CollectionsKt.emptyList();
        if (item instanceof DiarySingleActivitiesItem) {
            DiarySingleActivitiesItem singleActivitiesItem = (DiarySingleActivitiesItem) item;
            List<DayAction> list = new ArrayList<>();
            // Mark as done is offered only when something is left undone and the item's time is
            // not in the future; e.g. a finished item, or one scheduled for tomorrow, gets only
            // move, duplicate and delete.
            if (!singleActivitiesItem.allActivitiesDone && !singleActivitiesItem.getTimestamp().isInFuture()) {
                list.add(DayAction.MARK_AS_DONE);
            }
            list.add(DayAction.MOVE);
            list.add(DayAction.DUPLICATE);
            list.add(DayAction.DELETE);
            actions = list;
        } else if (item instanceof DiaryWorkoutItem) {
            DiaryWorkoutItem workoutItem = (DiaryWorkoutItem) item;
            List<DayAction> list = new ArrayList<>();
            if (!workoutItem.isComplete && !workoutItem.getTimestamp().isInFuture()) {
                list.add(DayAction.MARK_AS_DONE);
            }
            list.add(DayAction.MOVE);
            list.add(DayAction.DUPLICATE);
            list.add(DayAction.DELETE);
            actions = list;
        }
        CalendarDayPagePresenter.CalendarDayPageView view = dayPagePresenter.view;
        view.showSelectableItems(actions, item);
    }

    @Override
    public void onItemClicked(ListItem item) {
        CalendarDayPagePresenter dayPagePresenter = presenter.getPresenter();
        DiaryItemClickInteractor diaryItemClickInteractor = dayPagePresenter.itemFactory;
        diaryItemClickInteractor.handleItemClick(item);
    }
}
