/*
 * Finds medical info rows that have a guid, are marked dirty and are not deleted, and passes them
 * to PutMedicalInfosFunc together with this syncer. The query runs when a subscriber subscribes.
 * Success goes to a TimedAction bound to that subscriber, and failure goes to a SyncErrorHandler
 * wrapping it.
 */
package app.medicalinfo.sync;

import app.coach.medical.store.MedicalInfoStore;
import app.common.util.CommonUtilsKt;
import app.database.query.SqlBuilder;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import rx.SingleSubscriber;
import o1.v.c.Intrinsics;

public final class MedicalInfoSyncer implements rx.Single.OnSubscribe {
  public MedicalInfoRepository repository;
  public MedicalInfoStore requester;
  public MedicalInfoWriter dataSource;

  @Override public void call(Object obj) {
    SingleSubscriber subscriber = (SingleSubscriber) obj;
    TimedAction successAction = CommonUtilsKt.createKeyedPair(subscriber, "singleSubscriber", subscriber, "updated medical info synced");
    SyncErrorHandler errorHandler = new SyncErrorHandler(subscriber);
    MedicalInfoRepository medicalInfoRepository = this.repository;
    // The repository field must be set before subscription; when it is null the call throws before
    // any query is built.
    if (medicalInfoRepository == null) {
      Intrinsics.m("repository");
      throw null;
    }
    SqlBuilder qb =
        CommonUtilsKt.createDefaultBuilder().appendColumns("FROM", "medical_info").appendCondition("WHERE", "guid");
    Intrinsics.d(qb, "SqlQueryBuilder()\n      \u2026re(MedicalInfoTable.GUID)");
    // Rows that were never given a guid are left out of this sync, whatever their dirty flag says.
    qb.whereNotNull();
    qb.appendCondition("AND", "dirty").whereEquals(1);
    qb.appendCondition("AND", "deleted").whereEquals(0);
    SqlBuilder.BuiltQuery query = qb.build();
    Intrinsics.d(query, "query");
    medicalInfoRepository.selectMedicalInfos(query).flatMap(new PutMedicalInfosFunc<>(this))
            .subscribe(successAction, errorHandler);
  }
}
