/*
 * Loads coach clients from the coach_client table. findSelectedElriTec reads the selected client's
 * local id from preferences and passes it to findElriTecById. That method builds an _id query and
 * runs it through queryCoachClients, which maps cursor rows to Member objects using elriTecDao,
 * then keeps the first match.
 */
package app.coach.data;

import rx.Single;
import rx.functions.Func1;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;
import app.core.util.MapperBase.CursorMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlBuilder;

import java.util.List;

public class SelectedElriTecQuery extends CursorQuery {

    public ElriTecMapper elriTecDao;

    public Single<Member> findElriTecById(long localMemberId) {
        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", "coach_client");
        builder.appendCondition("WHERE", "_id");
        builder.whereEquals(localMemberId);
        SqlBuilder.BuiltQuery query = builder.build();
        Func1<List<Member>, Member> singleItem = new Func1<List<Member>, Member>() {
            @Override
            public final Member call(List<Member> list) {
                // An empty result gives null, for example when the stored local id matches no row.
                // With several rows, only the first is used.
                if (list.isEmpty()) {
                    return null;
                }
                return list.get(0);
            }
        };
        return queryCoachClients(query).map(singleItem);
    }


    public Single<Member> findSelectedElriTec() {
        // Both ids are logged, but only the local id drives the lookup.
        String format = "Find selected coach client : local member id : " + getLocalMemberId();
        CursorUtils.logBreadcrumb(format);
        CursorUtils.logBreadcrumb("Find selected coach client : remote member id: " + getRemoteMemberId());

        return findElriTecById(getLocalMemberId());
    }

    public long getLocalMemberId() {
        // The id is kept as an int preference, with 0 passed as the default, and is widened to
        // long. SelectedElriTecStore writes this key.
        return BaseApplication.getAppPrefs().getOrPutInt("selected_coach_client.local_member_id", 0);
    }

    public long getRemoteMemberId() {
        return BaseApplication.getAppPrefs().getOrPutInt("selected_coach_client.member_id", 0);
    }


    /**
     * elriTecDao must be set before any query runs, because every row is mapped through it.
     */
    public final Single<List<Member>> queryCoachClients(SqlBuilder.BuiltQuery query) {
        return CommonUtilsKt.buildFromConfig(query).map(new app.database.query.CursorListMapper(elriTecDao));
    }
}
