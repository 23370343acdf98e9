/*
 * Downloads medical info for the selected client and merges it into the local medical_info table.
 * call looks up the selected ElriTec member; when it has a trainer, syncElriTecMedicalInfo sends a
 * request built from the member's createdAt and trainerId, maps the response to MedicalInfo models
 * and passes the list to MedicalInfoBatchFunc. That function splits rows by their deleted flag,
 * inserts or updates the live ones by guid through ResolveMedicalInfo, deletes the flagged ones by
 * guid, and runs all writes through SingleListOnSubscribe. The public fields are set from outside
 * and must be present before subscribing.
 */
package app.medicalinfo.sync;

import app.core.util.SingleListOnSubscribe;
import app.account.data.mapping.ModelListMapper;
import app.api.ApiResponseMapper;
import app.database.query.SqlBuilder;
import app.sync4.SyncErrorHandler;
import app.coach.data.SelectedElriTecQuery;
import app.medical.info.MedicalInfoRepository;
import app.medical.info.MedicalInfoWriter;
import app.medical.db.DeleteMedicalInfoByGuid;
import app.medical.db.ReplaceMedicalInfo;
import app.medical.db.UpdateMedicalInfoByGuid;
import app.elritec.mapper.Member;
import app.medicalinfo.mapper.MedicalInfo;
import app.coach.medical.request.MedicalInfoByMemberRequest;
import app.coach.medical.store.MedicalInfoStore;
import app.sync.cache.keyed.KeyedCacheTimestampTask;
import app.sync.cache.keyed.MedicalInfoSyncType;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ElriTecMedicalInfoSync implements rx.Single.OnSubscribe {
    /**
     * None of these dependencies is checked at construction, so a missing one fails only when the
     * sync runs and reaches it.
     */
    public SelectedElriTecQuery elriTecRepository;
    public MedicalInfoStore requester;
    public MedicalInfoRepository repository;
    public MedicalInfoWriter dataMapper;

    /**
     * Maps one downloaded list to a Single of write results. An empty list emits 0 without
     * touching the database.
     */
    public class MedicalInfoBatchFunc implements rx.functions.Func1 {

        @Override
        public Object call(Object obj) {
            rx.Single call;
            List list = (List) obj;

            boolean isEmpty = list.isEmpty();
            if (isEmpty) {
                Integer zero = 0;
                call = rx.internal.util.ScalarSynchronousSingle.create(zero);
            } else {
                // Split into rows to store and rows marked as deleted
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                Iterator it = list.iterator();
                while (it.hasNext()) {
                    MedicalInfo medicalInfo = (MedicalInfo) it.next();
                    if (medicalInfo.deleted) {
                        arrayList2.add(medicalInfo);
                    } else {
                        arrayList.add(medicalInfo);
                    }
                }
                // One Single per live row. Each first reads the local row with the same guid, and
                // ResolveMedicalInfo then picks an insert or an update.
                ArrayList toSave = new ArrayList();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    MedicalInfo medicalInfo2 = (MedicalInfo) it2.next();
                    MedicalInfoRepository repository = ElriTecMedicalInfoSync.this.repository;
                    String str2 = medicalInfo2.guid;
                    if (repository == null) {
                        throw null;
                    }
                    Intrinsics.checkNotNullParameter(str2, "guid");
                    // The query selects from medical_info the row whose guid equals the downloaded
                    // guid, limited to one row, so at most one existing row is checked per guid.
                    SqlBuilder sqlBuilder = new SqlBuilder();
                    sqlBuilder.selectAll();
                    sqlBuilder.appendColumns("FROM", "medical_info");
                    sqlBuilder.appendCondition("WHERE", "guid");
                    sqlBuilder.whereEquals(str2);
                    sqlBuilder.limit(1);
                    SqlBuilder.BuiltQuery build = sqlBuilder.build();
                    Intrinsics.checkNotNullExpressionValue(build, "query");
                    rx.Single<MedicalInfo> existing = repository.selectFirstMedicalInfo(build);
                    ElriTecMedicalInfoSync outer = ElriTecMedicalInfoSync.this;
                    toSave.add(existing.flatMap(outer.new ResolveMedicalInfo(medicalInfo2)));
                }
                ArrayList combined = new ArrayList(toSave);
                MedicalInfoWriter medicalInfoWriter = ElriTecMedicalInfoSync.this.dataMapper;
                if (medicalInfoWriter == null) {
                    throw null;
                }
                // The delete for all flagged rows is appended last as a single Single, even when
                // arrayList2 is empty. For example, 3 live and 2 deleted rows give 4 Singles: 3
                // upserts and 1 delete.
                combined.add(new DeleteMedicalInfoByGuid(arrayList2).asSingle());
                SingleListOnSubscribe singleListOnSubscribe = new SingleListOnSubscribe<>(combined);
                // SingleListOnSubscribe decides how the combined Singles are run and what the
                // resulting Single emits.
                call = rx.Single.create(singleListOnSubscribe);
            }
            return call;
        }
    }

    /**
     * Receives the result of the guid lookup and returns the write Single for the downloaded row
     * captured in the constructor. The looked-up row is only tested for null; none of its values
     * are merged into the write.
     */
    public class ResolveMedicalInfo implements rx.functions.Func1 {
        public MedicalInfo medicalInfo;

        public ResolveMedicalInfo(MedicalInfo medicalInfo2) {
            this.medicalInfo = medicalInfo2;
        }

        @Override
        public Object call(Object obj) {
            rx.Single<Integer> saveMedicalInfo;

            // No local row yet: insert it, otherwise update the existing one
            if (((MedicalInfo) obj) == null) {
                MedicalInfoWriter medicalInfoWriter = ElriTecMedicalInfoSync.this.dataMapper;
                MedicalInfo medicalInfo2 = this.medicalInfo;

                if (medicalInfoWriter == null) {
                    throw null;
                }
                saveMedicalInfo = new ReplaceMedicalInfo(Collections.singletonList(medicalInfo2)).asSingle();
            } else {
                MedicalInfoWriter medicalInfoWriter2 = ElriTecMedicalInfoSync.this.dataMapper;
                MedicalInfo medicalInfo3 = this.medicalInfo;

                if (medicalInfoWriter2 == null) {
                    throw null;
                }
                saveMedicalInfo = new UpdateMedicalInfoByGuid(medicalInfo3).asSingle();
            }
            return saveMedicalInfo;
        }
    }

    /**
     * Starts the download for one member and reports to the given subscriber.
     * KeyedCacheTimestampTask is the success handler, built with the trainerId and
     * MedicalInfoSyncType.MEDICAL_INFO. SyncErrorHandler is the error handler for the request, the
     * mapping and the writes.
     */
    public void syncElriTecMedicalInfo(Member elriTec, rx.SingleSubscriber<? super Long> subscriber) {
        SyncErrorHandler syncErrorHandler;
        MedicalInfoStore medicalInfoStore = this.requester;
        Long str = elriTec.trainerId;

        String str2 = "coach client medical info sync finished";
        KeyedCacheTimestampTask keyedCacheTimestampTask = new KeyedCacheTimestampTask(subscriber, str2, str, MedicalInfoSyncType.MEDICAL_INFO);
        syncErrorHandler = new SyncErrorHandler(subscriber);
        // requester is checked only after both handlers are built; a null one throws a
        // NullPointerException before any request is sent.
        if (medicalInfoStore == null) {
            throw null;
        }
        MedicalInfoByMemberRequest req = new MedicalInfoByMemberRequest(elriTec.createdAt, str);
        // MedicalInfoBatchFunc casts its input to a List of MedicalInfo, so the two map steps
        // before it, which use the store's own api and repository, must produce that shape.
        medicalInfoStore.executeApiRequest(req)
                .map(new ApiResponseMapper<>(medicalInfoStore.api))
                .map(new ModelListMapper<>(medicalInfoStore.repository))
                .flatMap(new MedicalInfoBatchFunc())
        .subscribe(keyedCacheTimestampTask, syncErrorHandler);
    }

    /**
     * Entry point when this class is used as a Single source, such as the download task that
     * MedicalInfoSyncAll runs last.
     */
    @Override
    public void call(Object obj) {
        rx.SingleSubscriber subscriber = (rx.SingleSubscriber) obj;
        // Without a selected client with a trainer, 0 is emitted so the merged sync still
        // completes. Errors from the lookup are passed on to the subscriber.
        elriTecRepository.findSelectedElriTec().subscribe(member -> {
        if (member != null && member.hasTrainer()) {
            syncElriTecMedicalInfo(member, subscriber);
        } else {
            subscriber.onSuccess(0L);
        }
    }, new SyncErrorHandler(subscriber));
    }
}
