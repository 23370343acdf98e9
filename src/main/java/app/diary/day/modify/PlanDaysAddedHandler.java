/*
 * Callback run once activities have been added to further plan days. It collects the local ids of
 * every activity in the presenter's allItems and creates one SessionReorderer per plan day with
 * those ids. Each reindex result becomes an Observable. The observables are zipped into one and
 * subscribed, with PlanDaysAddedMessage receiving the combined result to show the confirmation.
 */
package app.diary.day.modify;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import activity.plan.Activity;
import app.activity.origin.SessionReorderer;
import app.core.view.ViewUtils;
import app.units.Timestamp;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Observable;

public final class PlanDaysAddedHandler extends Lambda<Unit> implements Function1<List<? extends Timestamp>, Unit> {
    public final DiaryDayPresenter owner;

    @Override
    public Unit invoke(List<? extends Timestamp> localDateList) {
        List<? extends Timestamp> planDays = (List<? extends Timestamp>) localDateList;
        Intrinsics.checkNotNullParameter(planDays, "planDays");
        List<Activity> activities = owner.allItems;
        // Capacity hint from collectionSizeOrDefault with 10; ids keep the order of allItems.
        List<Long> activityIds = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(activities, 10));
        // This is a raw iterator, so each element is cast to Activity before its localId is added.
        Iterator iterator = activities.iterator();
        while (iterator.hasNext()) {
            activityIds.add(((Activity)iterator.next()).localId);
        }
        // One observable is built per plan day, in the order of planDays, so two days make the zip
        // combine two reindex results.
        List observableList = new ArrayList(CollectionsKt.collectionSizeOrDefault(planDays, 10));
        iterator = planDays.iterator();
        while (iterator.hasNext()) {
            Timestamp planDay = (Timestamp)iterator.next();
            Observable observable = new SessionReorderer(activityIds, planDay).reindex().toObservable();
            observableList.add(observable);
        }
        ViewUtils.subscribe(ViewUtils.zipList(observableList), new PlanDaysAddedMessage(this));
        return Unit.INSTANCE;
    }

    public PlanDaysAddedHandler(DiaryDayPresenter diaryDayPresenter) {
        super(1);
        owner = diaryDayPresenter;
    }
}
