/*
 * Runs the user's own and used plan definition syncs as one job. Each injected task is passed
 * through the RxJava creation hook, wrapped as an observable, and concatenated, and the caller's
 * subscriber hears the outcome once. A missing injected task ends the call with an exception
 * before any download starts.
 */
package app.plan.sync.task;

import app.common.util.CommonUtilsKt;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;
import rx.plugins.RxJavaHooks;
import o1.v.c.Intrinsics;
import rx.schedulers.Schedulers;

public final class SyncMinePlanDefinitionsTask implements Single.OnSubscribe {
    public SyncOwnPlanDefinitionsTask downloadUserMinePlanDefinitions;
    public SyncUsedPlanDefinitionsTask downloadUserUsedPlanDefinitions;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        Intrinsics.e(subscriber, "singleSubscriber");
        Single.OnSubscribe minePlanDefinitions = this.downloadUserMinePlanDefinitions;
        if (minePlanDefinitions == null) {
            Intrinsics.m("downloadUserMinePlanDefinitions");
            throw null;
        }
        // RxJavaHooks.onCreate returns its argument unchanged when no hook is registered, so with
        // no hooks the tasks run as they are.
        Func1<Single.OnSubscribe, Single.OnSubscribe> mineHook = RxJavaHooks::onCreate;
        if (mineHook != null) {
            minePlanDefinitions = mineHook.call(minePlanDefinitions);
        }
        Single.OnSubscribe usedPlanDefinitions = this.downloadUserUsedPlanDefinitions;
        if (usedPlanDefinitions == null) {
            Intrinsics.m("downloadUserUsedPlanDefinitions");
            throw null;
        }
        Func1<Single.OnSubscribe, Single.OnSubscribe> usedHook = RxJavaHooks::onCreate;
        Single.OnSubscribe usedSource = usedHook != null ? usedHook.call(usedPlanDefinitions) : usedPlanDefinitions;
        // both downloads are merged and run on the io scheduler
        Observable combined = Observable.concat(CommonUtilsKt.toSingleObservable(minePlanDefinitions), CommonUtilsKt.toSingleObservable(usedSource)).subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
        SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
        SaveClubIdAction saveAction = new SaveClubIdAction(subscriber, "user plan definitions synced", SyncType.PLAN_DEFINITION_MINE);
        // concat subscribes to the used-definitions task only after the own-definitions one
        // completes, and an error in the first skips the second. Items are discarded, so
        // saveAction, as the completion callback, reports success only after both finish.
        combined.subscribe(NoOpLongAction.instance, errorHandler, saveAction);
    }
}
