/*
 * No-argument task that first shows the loading indicator. It then builds an added-activity
 * confirmation from the stored value and the view's current day, and passes it to the owner's
 * showMessageDelayed.
 */
package app.diary.day.modify;

import app.confirmation.format.ConfirmationDateFormatter;
import app.units.Timestamp;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfirmationMessageTask extends Lambda<Unit> implements Function0<Unit> {
    public final DiaryDayPresenter owner;
    /**
     * Fixed at construction and passed unchanged as the first argument of formatAddedConfirmation.
     */
    public final int activityIndex;

    @Override
    public Unit invoke() {
        owner.view.showLoading();

        Timestamp diaryDay = owner.view.getTimestamp();
        ConfirmationDateFormatter confirmationFormatter = owner.getConfirmationTextFactory();
        String confirmationMessage = confirmationFormatter.formatAddedConfirmation(activityIndex, diaryDay);
        owner.showMessageDelayed(confirmationMessage);
        return Unit.INSTANCE;
    }

    public ConfirmationMessageTask(DiaryDayPresenter diaryDayPresenter, int activityIndex) {
        super(0);
        this.owner = diaryDayPresenter;
        this.activityIndex = activityIndex;
    }
}
