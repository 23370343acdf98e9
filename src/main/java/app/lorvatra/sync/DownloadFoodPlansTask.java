/*
 * Downloads the food plans and replaces the stored ones, as an RxJava Single source. On subscribe,
 * requestFoodPlans sends a LorvaTraSyncRequest, parses the response and maps it to LorvaTraEntry
 * models, and StoreFoodPlansFunction writes them. The subscriber is completed by a
 * SaveClubIdAction tagged with the food plan sync type, or by SyncErrorHandler.
 */
package app.lorvatra.sync;

import androidx.annotation.NonNull;

import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import g.a.d.d.c.lorvatra.sync.LorvaTraSyncRequest;
import g.a.d.d.c.lorvatra.data.LorvaTraSyncData;
import app.db.lorvatra.ScheduleTable;
import app.lorvatra.LorvaTraEntry;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.sync4.SyncType;
import app.sync4.SaveClubIdAction;

import java.util.List;

import rx.Single;
import rx.SingleSubscriber;

public class DownloadFoodPlansTask implements Single.OnSubscribe {
    public LorvaTraSyncData lorvaTraRequester;
    public ScheduleTable lorvaTraDataMapper;

    @NonNull
    public TimedAction createSuccessAction(SingleSubscriber<? super Long> subscriber) {
        return new SaveClubIdAction(subscriber, getSuccessMessage(), SyncType.FOOD_PLAN);
    }

    public Single<List<LorvaTraEntry>> requestFoodPlans() {
        LorvaTraSyncData lorvaTraRequester = this.lorvaTraRequester;
        LorvaTraSyncRequest request = new LorvaTraSyncRequest();
        // The requester supplies both the parser that turns the API response into data and the
        // mapper that turns that data into the entry list.
        return lorvaTraRequester.executeApiRequest(request).map(new ApiResponseMapper<>(lorvaTraRequester.lorvaTraParser)).map(new ModelListMapper<>(lorvaTraRequester.lorvaTraMapper));
    }

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction onSuccess = createSuccessAction(subscriber);
        SyncErrorHandler onError = new SyncErrorHandler(subscriber);
        requestFoodPlans().flatMap(new StoreFoodPlansFunction(this)).subscribe(onSuccess, onError);
    }

    @NonNull
    public String getSuccessMessage() {
        return "food plans downloaded : sync task finished";
    }
}
