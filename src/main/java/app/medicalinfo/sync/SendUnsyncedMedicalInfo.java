/*
 * Uploads rows created locally that have no guid yet. On subscription it selects medical_info rows
 * with a null guid that are not deleted. ResolveMemberIdsFunc fills in their remote member ids and
 * drops rows it cannot link, and PostMedicalInfosFunc posts the rest. Success and errors reach the
 * subscriber through TimedAction and SyncErrorHandler.
 */
package app.medicalinfo.sync;

import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;
import app.coach.data.SelectedElriTecQuery;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.coach.medical.store.MedicalInfoStore;
import kotlin.jvm.internal.Intrinsics;
import app.common.util.CommonUtilsKt;

public final class SendUnsyncedMedicalInfo implements rx.Single.OnSubscribe {
    /**
     * Used by ResolveMemberIdsFunc for member lookups; requester and dataMapper are read by the
     * post and response steps.
     */
    public SelectedElriTecQuery elriTecRepository;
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
            "unsynced medical info synced");
        SyncErrorHandler sync4Subscriber = new SyncErrorHandler(subscriber);
        MedicalInfoRepository repository = this.repository;
        if (repository != null) {
            SqlBuilder query = CommonUtilsKt.createDefaultBuilder();
            query.appendColumns("FROM", "medical_info");
            query.appendCondition("WHERE", "guid");
            Intrinsics.checkNotNullExpressionValue(query, "SqlQueryBuilder()\n      \u2026re(MedicalInfoTable.GUID)");
            query.whereNull();
            query.appendCondition("AND", "deleted");
            // deleted = 0 keeps rows deleted before they were uploaded out of the post. Because
            // their guid is null, the deleted-row query skips them as well.
            query.whereEquals(0);
            SqlBuilder.BuiltQuery query2 = query.build();
            Intrinsics.checkNotNullExpressionValue(query2, "query");
            repository.selectMedicalInfos(query2)
                    .flatMap(new ResolveMemberIdsFunc<>(this))
                    .flatMap(new PostMedicalInfosFunc<>(this))
                    .subscribe(sync4Action, sync4Subscriber);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("repository");
        throw null;
    }
}
