/*
 * Uploads food plans that are new or changed locally. On subscribe it selects every row of the
 * food plan table whose id is null or whose dirty flag is 1, maps the cursor to LorvaTraEntry
 * objects and posts each as a LorvaTraRequest. The plan id from each response is written back
 * through ScheduleUpdater, and all the per-entry Singles run through the requester's
 * executeMultipleRequests. That result completes the subscriber via TimedAction or
 * SyncErrorHandler.
 */
package app.lorvatra.sync;

import app.android.common.data.db.CursorToEntitiesFunction;
import app.database.query.SqlBuilder;
import app.database.operation.BuiltQueryOperation;
import app.api.response.ResponseData;
import app.core.logging.Logger;
import app.api.response.ResponseData;
import g.a.d.d.c.lorvatra.body.LorvaTraJsonBody;
import g.a.d.d.c.lorvatra.sync.LorvaTraRequest;
import g.a.d.d.c.lorvatra.data.LorvaTraSyncData;
import app.db.lorvatra.ScheduleTable;
import app.db.lorvatra.ScheduleRepository;
import app.db.lorvatra.LorvaTraMigration;
import app.db.schedule.write.ScheduleUpdater;
import app.lorvatra.LorvaTraEntry;
import app.sync4.SyncErrorHandler;
import app.sync4.TimedAction;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

public class SyncUnsyncedFoodPlansTask implements Single.OnSubscribe {
    public LorvaTraSyncData lorvaTraRequester;
    public ScheduleRepository lorvaTraRepository;
    public ScheduleTable lorvaTraDataMapper;

    @Override
    public void call(Object o) {
        SingleSubscriber subscriber = (SingleSubscriber) o;
        TimedAction onSuccess = new TimedAction<>(subscriber, "unsynced food plans synced");
        SyncErrorHandler onError = new SyncErrorHandler(subscriber);
        ScheduleRepository lorvaTraRepository = this.lorvaTraRepository;
        SqlBuilder builder = new SqlBuilder();
        builder.select(new String[]{"*"});
        builder.addClauses("FROM", new String[]{LorvaTraMigration.TABLE_NAME});
        // These clauses form a WHERE on a null id OR a dirty flag equal to 1, ordered by creation
        // timestamp, so entries are posted oldest first.
        builder.addClause("WHERE", LorvaTraMigration.ID_COLUMN);
        builder.isNull();
        builder.addClause("OR", LorvaTraMigration.DIRTY);
        builder.isEqualTo(1);
        builder.addClauses("ORDER BY", new String[]{LorvaTraMigration.TIMESTAMP_CREATED});
        new BuiltQueryOperation(builder.build()).asSingle().map(new CursorToEntitiesFunction<>(lorvaTraRepository.dataSource)).flatMap(new PostFoodPlansFunction()).subscribe(onSuccess, onError);
    }

    private class PostFoodPlansFunction implements Func1 {

        @Override
        public Object call(Object o) {
            List list = (List) o;
            ArrayList singles = new ArrayList<>();
            // Requests are built in list order; an empty list hands an empty list of Singles to
            // executeMultipleRequests.
            for (int i = 0; i < list.size(); i++) {
                LorvaTraEntry lorvaTra = (LorvaTraEntry) list.get(i);
                LorvaTraSyncData lorvaTraRequester = SyncUnsyncedFoodPlansTask.this.lorvaTraRequester;
                LorvaTraJsonBody jsonModel = new LorvaTraJsonBody(lorvaTra);
                LorvaTraRequest request = new LorvaTraRequest(jsonModel);
                // Each upload is chained to its own updater, so the id that comes back is stored
                // on the entry that was sent.
                singles.add(lorvaTraRequester.executeApiRequest(request).flatMap(new UpdateLorvaTraIdFunction(lorvaTra)));
            }
            return SyncUnsyncedFoodPlansTask.this.lorvaTraRequester.executeMultipleRequests(singles);
        }

        /**
         * Keeps the posted entry so that the id parsed from the response can be written to that
         * same entry.
         */
        public class UpdateLorvaTraIdFunction implements Func1 {
            public LorvaTraEntry lorvaTra;

            public UpdateLorvaTraIdFunction(LorvaTraEntry lorvaTra) {
                this.lorvaTra = lorvaTra;
            }

            @Override
            public Object call(Object o) {
                ResponseData response = (ResponseData) o;
                // Stays null when the response can't be parsed
                Long planId;
                try {
                    String body = response.body;
                    Logger.debug("Request URL", response.requestUrl);
                    Logger.debug("Response JSON", body);
                    // For a body such as {"result":{"plan_id":42}}, planId becomes 42; a body that
                    // is not JSON or lacks either key throws JSONException.
                    planId = new JSONObject(body).getJSONObject("result").getLong("plan_id");
                } catch (JSONException e) {
                    Logger.logException(e);
                    planId = null;
                }
                LorvaTraEntry lorvaTra = this.lorvaTra;
                // After a failed parse, 0 is stored as the plan id, so the entry is still updated
                // instead of the chain failing.
                return new ScheduleUpdater(lorvaTra, planId == null ? 0 : planId).asSingle();
            }
        }
    }
}
