/*
 * RxJava action that receives calculated activity info and writes the calculated weights back onto
 * the sets of matching player items. For each info it looks up the item in activities by local id.
 * It copies the weight of the calculated activity's last set onto each of that item's sets when
 * the weight is positive. If any set changed, it shows the weight explanation message and replaces
 * the presenter's displayed items.
 */
package app.diary.day.modify;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.pro.pft.R;

import java.util.Iterator;
import java.util.List;

import activity.calories.ActivityInfo2;
import activity.plan.Activity;
import activity.weight.WeightedActivity;
import app.units.Weight;
import app.player.model.PlayerItem;
import app.confirmation.format.ConfirmationDateFormatter;
import app.common.di.ResourceResolver;
import kotlin.jvm.internal.Intrinsics;
import rx.functions.Action1;

public final class WeightCalculationAction<T> implements Action1 {
    public final DiaryDayPresenter owner;
    /**
     * These are the player items searched for matches. Their set objects are changed in place, so
     * updated weights are visible through this list.
     */
    public final List activities;


    public WeightCalculationAction(DiaryDayPresenter diaryDayPresenter, List list) {
        this.owner = diaryDayPresenter;
        this.activities = list;
    }

    @Override
    public final void call(Object obj) {
        Object activity;
        Weight weight;
        Intrinsics.checkNotNullExpressionValue((List) obj, "activityInfoList");
        // This becomes true once any set receives a weight; without it, neither the message nor
        // the view update happens.
        boolean weightUpdated = false;
        for (ActivityInfo2 activityInfo : (List<ActivityInfo2>) obj) {
            Iterator iterator = this.activities.iterator();
            while (true) {
                // The linear search ends with null when no item matches, so unmatched info is
                // skipped.
                if (!iterator.hasNext()) {
                    activity = null;
                    break;
                }
                activity = iterator.next();
                Long localId = activityInfo.activity.localId;
                // An info whose activity has a null localId never matches. With localId 42, the
                // first item whose getActivityId() is 42 is chosen.
                if (localId != null && ((PlayerItem) activity).getActivityId() == localId.longValue()) {
                    break;
                }
            }
            PlayerItem playerItem = (PlayerItem) activity;
            if (!(playerItem == null || playerItem.getActivityEditableData() == null || playerItem.getActivityEditableData().getSets() == null)) {
                // Copy the calculated weight of the activity's first set onto every set of the matching item
                for (WeightedActivity weightedActivity : playerItem.getActivityEditableData().getSets()) {
                    Activity activity2 = activityInfo.activity;
                    WeightedActivity weightedActivity2 = null;
                    if (activity2 != null && activity2.sets != null) {
                        // Only the last set of the calculated activity is read.
                        weightedActivity2 = (WeightedActivity) CollectionsKt.lastOrNull(activity2.sets);
                    }
                    // Zero or negative weights and missing sets leave the set unchanged. A last
                    // set whose weight value is 20 is assigned to every set of the item.
                    if (!(weightedActivity2 == null || (weight = weightedActivity2.weight) == null || weight.getValue() <= 0)) {
                        weightedActivity.weight = weight;
                        weightUpdated = true;
                    }
                }
            }
        }
        if (weightUpdated) {
            DiaryDayPresenter diaryDayPresenter = this.owner;
            ConfirmationDateFormatter confirmationTextFactory = diaryDayPresenter.confirmationTextFactory;
            // A missing formatter or resolver throws UninitializedPropertyAccessException after
            // the loop, so weights already copied stay in place but no message or view update
            // follows.
            if (confirmationTextFactory != null) {
                ResourceResolver resourceRetriever = confirmationTextFactory.resourceRetriever;
                if (resourceRetriever != null) {
                    diaryDayPresenter.showMessageDelayed(resourceRetriever.getString(R.string.weight_calculated_explanation));
                    // displayItems is replaced with the list built from activities by toMutableList
                    // before the view receives it.
                    this.owner.displayItems = CollectionsKt.toMutableList(this.activities);
                    this.owner.view.setItems(this.owner.displayItems);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("resourceRetriever");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("confirmationTextFactory");
            throw null;
        }
    }
}
