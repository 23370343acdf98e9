/*
 * Subscriber for the zipped reindex results that shows a plural confirmation whose quantity is the
 * number of results. It reads the resource resolver directly from the presenter's confirmation
 * formatter, and throws UninitializedPropertyAccessException if that resolver was never set.
 */
package app.diary.day.modify;

import velrato.android.virtuagym.pro.pft.R;

import java.util.List;

import app.common.di.ResourceResolver;
import app.confirmation.format.ConfirmationDateFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PlanDaysAddedMessage extends Lambda<Unit> implements Function1<List<? extends Integer>, Unit> {
    public final PlanDaysAddedHandler handler;

    @Override
    public Unit invoke(List<? extends Integer> result) {
        List<? extends Integer> result2 = (List<? extends Integer>) result;
        Intrinsics.checkNotNullParameter(result2, "result");
        ConfirmationDateFormatter confirmationTextFactory = handler.owner.getConfirmationTextFactory();
        // Only the size is used, not the integers themselves. Three results give 3, which both
        // picks the plural form and fills its format argument.
        int size = result2.size();
        ResourceResolver resourceRetriever = confirmationTextFactory.resourceRetriever;
        if (resourceRetriever == null) {
            Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
            throw null;
        }
        String confirmationMessage = resourceRetriever.getQuantityString(R.plurals.confirmation_added_activities_future_plan_days, size, size);
        handler.owner.view.showMessage(confirmationMessage);
        return Unit.INSTANCE;
    }

    public PlanDaysAddedMessage(PlanDaysAddedHandler planDaysAddedHandler) {
        super(1);
        handler = planDaysAddedHandler;
    }
}
