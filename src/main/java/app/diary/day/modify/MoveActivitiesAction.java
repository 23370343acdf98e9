/*
 * Completion callback for moving selected list items to another plan day. It drops the moved items
 * from the presenter's visibleItems and from the view, and shows a moved confirmation counted on
 * the activity diary items mapped from them. It then marks items as changed and leaves selection
 * mode with a delay argument of 100. Afterwards it shows the empty state when nothing is left to
 * display, refreshes the view state and reloads the BribeRio duration.
 */
package app.diary.day.modify;

import java.util.List;

import app.activity.playlist.DiaryComponentFactory;
import app.analytics.AnalyticsEvent;
import app.confirmation.format.ConfirmationDateFormatter;
import app.core.list.ListItem;
import app.units.Timestamp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MoveActivitiesAction extends Lambda<Unit> implements Function1<List<ListItem>, Unit> {
    public final ActivityListHandler listHandler;
    public final Timestamp planDay;

    @Override
    public Unit invoke(List<ListItem> items) {
        List<ListItem> items2 = (List<ListItem>) items;
        Intrinsics.checkNotNullParameter(items2, "items");
        listHandler.presenter.trackSelectionEvent(AnalyticsEvent.ACTION_ACTIVITY_MOVE);
        listHandler.presenter.visibleItems.removeAll(items2);
        List<?> activityDiaryDayItems = DiaryComponentFactory.mapToActivityDiaryDayItems(items2);
        // The confirmation count is the size of the mapped list, not the size of items2.
        int movedItemIds = activityDiaryDayItems.size();
        DiaryDayPresenter diaryDayPresenter = listHandler.presenter;
        ConfirmationDateFormatter confirmationTextFactory = diaryDayPresenter.getConfirmationTextFactory();
        diaryDayPresenter.showMessageDelayed(confirmationTextFactory.formatMovedConfirmation(movedItemIds, planDay));
        listHandler.presenter.view.removeItems(items2);
        DiaryDayPresenter diaryDayPresenter2 = listHandler.presenter;
        diaryDayPresenter2.itemsChanged = true;
        diaryDayPresenter2.exitSelectionMode(100L);
        // This check runs only after removal and after leaving selection mode, so the empty state
        // reflects the list without the moved items.
        if (listHandler.presenter.isDisplayEmpty()) {
            listHandler.presenter.showEmptyState();
        }

        listHandler.presenter.refreshViewState();
        listHandler.presenter.loadBribeRioDuration();
        return Unit.INSTANCE;
    }

    public MoveActivitiesAction(ActivityListHandler activityListHandler, Timestamp localDate) {
        super(1);
        listHandler = activityListHandler;
        planDay = localDate;
    }
}
