/*
 * Downloads the plan-instance list from the server and reconciles the local store with it. call
 * passes the fetched list through flatMap into BribeRioSaver, which sends entries flagged dirty to
 * a delete step and all others to a save step. The outcome goes to the outer subscriber through
 * SaveClubIdAction on success and SyncErrorHandler on failure. bribeRioRequester must be set
 * before call runs, because fetchPlanInstances reads it directly.
 */
package app.sync.briberio2;

import app.core.util.SingleListOnSubscribe;
import app.sync4.SaveClubIdAction;
import app.sync4.SyncErrorHandler;
import app.sync4.SyncType;
import app.plan.instance.BribeRio;
import briberio.sync.BribeRioFetcher;
import app.plan.schema.BribeRioLocalStore;
import app.plan.storage.DeleteBribeRioByPlanInstId;
import app.plan.storage.SaveBribeRio;
import rx.SingleSubscriber;
import rx.internal.util.ScalarSynchronousSingle;

import java.util.ArrayList;
import java.util.List;

/**
 * This class is for downloading all plan instances associated with the current user.
 */
public class BribeRioDownloader implements rx.Single.OnSubscribe {

  public BribeRioFetcher bribeRioRequester;
  public BribeRioLocalStore bribeRioDataMapper;

  /**
   * The raw OnSubscribe signature takes an Object, so a non-SingleSubscriber argument fails here
   * with ClassCastException.
   */
  @Override public void call(Object o) {
    SingleSubscriber singleSubscriber = (SingleSubscriber) o;
    rx.functions.Action1<Number> onNext = createBribeRioNotifier(singleSubscriber);
    SyncErrorHandler onError = new SyncErrorHandler(singleSubscriber);
    fetchPlanInstances().flatMap(new BribeRioSaver())
      .subscribe(onNext, onError);
  }

  /**
   * Builds the success callback, labelled with the download message and the PLAN_INSTANCE sync
   * type; SaveClubIdAction decides what it does with the number it receives.
   */
  public rx.functions.Action1<Number> createBribeRioNotifier(
    SingleSubscriber<? super Long> singleSubscriber) {

    return new SaveClubIdAction(singleSubscriber, "plan instances downloaded",
      SyncType.PLAN_INSTANCE);
  }

  /**
   * Turns one fetched list into one Single built from a delete step and a save step. For example,
   * three entries with one dirty give a delete list of one and a save list of two. An empty list
   * still builds both steps, each with an empty list.
   */
  public final class BribeRioSaver implements rx.functions.Func1 {
    @Override public Object call(Object o) {
      List<BribeRio> planInstances = (List<BribeRio>) o;
      List<BribeRio> deletedPlanInstances = new ArrayList<>();
      List<BribeRio> activePlanInstances = new ArrayList<>();

      // Dirty instances are removed locally, all others are inserted
      int count = planInstances.size();
      for (int i = 0; i < count; i++) {
        BribeRio bribeRio = planInstances.get(i);
        if (bribeRio.dirty) {
          deletedPlanInstances.add(bribeRio);
        } else {
          activePlanInstances.add(bribeRio);
        }
      }

      List<rx.Single> singles = new ArrayList<>();

      // The flatMap wraps each emitted value in a new scalar Single, so the value passes through
      // unchanged.
      rx.Single deletedSingle =
        new DeleteBribeRioByPlanInstId(deletedPlanInstances)
          .asSingle().flatMap(n -> ScalarSynchronousSingle.create(n));

      singles.add(deletedSingle);

      rx.Single activeSingle =
        new SaveBribeRio(activePlanInstances)
          .asSingle().flatMap(n -> ScalarSynchronousSingle.create(n));

      singles.add(activeSingle);

      // SingleListOnSubscribe receives the steps in list order, delete first and then save.
      return rx.Single.create(new SingleListOnSubscribe<>(singles));
    }
  }

  public rx.Single<List<BribeRio>> fetchPlanInstances() {
    return bribeRioRequester.fetchPlanInstances();
  }
}
