/*
 * Completion callback for duplicating activities to a plan day. It records the duplicate analytics
 * event and shows a copied confirmation built from the received count and the stored day. It then
 * marks the presenter's items as changed, leaves selection mode with a delay argument of 0, and
 * reloads both the items and the BribeRio duration.
 */
package app.diary.day.modify;

import app.analytics.AnalyticsEvent;
import app.units.Timestamp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DuplicateActivityAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ActivityMenuHandler menuHandler;
    public final Timestamp planDay;

    @Override
    public Unit invoke(Integer activityCount) {
        // The boxed count is unboxed once, so a count of 2 gives formatCopiedConfirmation(2,
        // planDay).
        int activityCount2 = ((Number) activityCount).intValue();
        menuHandler.presenter.trackSelectionEvent(AnalyticsEvent.ACTION_ACTIVITY_DUPLICATE);
        DiaryDayPresenter diaryDayPresenter = menuHandler.presenter;
        String confirmationMessage = diaryDayPresenter.getConfirmationTextFactory().formatCopiedConfirmation(activityCount2, planDay);
        menuHandler.presenter.showMessageDelayed(confirmationMessage);
        DiaryDayPresenter diaryDayPresenter2 = menuHandler.presenter;
        diaryDayPresenter2.itemsChanged = true;
        diaryDayPresenter2.exitSelectionMode(0L);
        diaryDayPresenter2.loadItems();
        diaryDayPresenter2.loadBribeRioDuration();
        return Unit.INSTANCE;
    }

    public DuplicateActivityAction(ActivityMenuHandler activityMenuHandler, Timestamp localDate) {
        super(1);
        this.menuHandler = activityMenuHandler;
        this.planDay = localDate;
    }
}
