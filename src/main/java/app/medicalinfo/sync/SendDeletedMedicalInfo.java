/*
 * Pushes local deletions to the server. On subscription it selects the medical_info rows that have
 * a guid and are both dirty and deleted, and passes them to DeleteMedicalInfosFunc for per-row
 * remote deletes. The outcome reaches the subscriber through TimedAction on success and
 * SyncErrorHandler on error.
 */
package app.medicalinfo.sync;

import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.coach.medical.store.MedicalInfoStore;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.CommonUtilsKt;

public final class SendDeletedMedicalInfo implements rx.Single.OnSubscribe {
    public MedicalInfoStore requester;
    public MedicalInfoRepository repository;
    public MedicalInfoWriter dataMapper;

    @Override
    public void call(Object obj) {
        rx.SingleSubscriber subscriber = (rx.SingleSubscriber) obj;

        TimedAction sync4Action = CommonUtilsKt.createKeyedPair(
            subscriber,
            "singleSubscriber",
            subscriber,
            "deleted medical info send");
        SyncErrorHandler sync4Subscriber = new SyncErrorHandler(subscriber);
        MedicalInfoRepository repository = this.repository;
        // repository must be set before subscribing; otherwise an uninitialized-property exception
        // is thrown.
        if (repository != null) {
            SqlBuilder query = CommonUtilsKt.createDefaultBuilder();

            query.appendColumns("FROM", "medical_info");
            query.appendCondition("WHERE", "guid");
            Intrinsics.checkNotNullExpressionValue(query, "SqlQueryBuilder()\n      \u2026re(MedicalInfoTable.GUID)");
            // Rows with a null guid are excluded, so a row deleted before it was ever uploaded is
            // not sent here.
            query.whereNotNull();
            query.appendCondition("AND", "dirty");
            query.whereEquals(1);
            query.appendCondition("AND", "deleted");
            query.whereEquals(1);
            SqlBuilder.BuiltQuery query2 = query.build();
            Intrinsics.checkNotNullExpressionValue(query2, "query");
            repository.selectMedicalInfos(query2)
                        .flatMap(new DeleteMedicalInfosFunc<>(this))
                .subscribe(sync4Action, sync4Subscriber);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }
}
