/*
 * RxJava action that shows the removed-from-future-plan-days confirmation string and then reloads
 * the presenter's items. The received value is cast to Integer but not otherwise used.
 */
package app.diary.day.modify;

import velrato.android.virtuagym.pro.pft.R;
import app.common.di.ResourceResolver;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class RemovedFuturePlanDaysMessage<T> implements Action1 {
    public final DiaryDayPresenter owner;


    public RemovedFuturePlanDaysMessage(DiaryDayPresenter diaryDayPresenter) {
        this.owner = diaryDayPresenter;
    }

    @Override
    public final void call(Object obj) {
        Integer num = (Integer) obj;
        ResourceResolver resourceRetriever = this.owner.getConfirmationTextFactory().resourceRetriever;
        // If the formatter's resourceRetriever was never set, no message is shown and no reload
        // happens; UninitializedPropertyAccessException is thrown instead.
        if (resourceRetriever != null) {
            String string = resourceRetriever.getString(R.string.confirmation_removed_activities_future_plan_days);
            this.owner.view.showMessage(string);
            this.owner.loadItems();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
        throw null;
    }
}
