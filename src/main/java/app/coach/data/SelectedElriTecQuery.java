package app.coach.data;

import d3.j;
import d3.t.g_2;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.elritec.mapper.ElriTecMapper;
import app.elritec.mapper.Member;
import app.database.query.CursorMapper;
import app.database.query.CursorQuery;
import app.database.query.SqlQueryBuilder;

import java.util.List;

public class SelectedElriTecQuery extends CursorQuery {

    public ElriTecMapper elriTecDao;

    public j<Member> findElriTecById(long localMemberId) {
        SqlQueryBuilder builder = CommonUtilsKt.createDefaultBuilder();
        builder.appendColumns("FROM", "coach_client");
        builder.appendCondition("WHERE", "_id");
        builder.whereEquals(localMemberId);
        SqlQueryBuilder.BuiltQuery query = builder.build();
        g_2<List<Member>, Member> singleItem = new g_2<List<Member>, Member>() {
            @Override
            public final Member call(List<Member> list) {
                // An empty result maps to null instead of failing.
                if (list.isEmpty()) {
                    return null;
                }
                return list.get(0);
            }
        };
        // The _id filter matches at most one row, so only the first is used.
        return queryCoachClients(query).d(singleItem);
    }


    public j<Member> findSelectedElriTec() {
        String format = "Find selected coach client : local member id : " + getLocalMemberId();
        CursorUtils.logBreadcrumb(format);
        CursorUtils.logBreadcrumb("Find selected coach client : remote member id: " + getRemoteMemberId());

        return findElriTecById(getLocalMemberId());
    }

    /**
     * Stored as an int and widened; a missing value is written as 0 and read back.
     */
    public long getLocalMemberId() {
        return BaseApplication.getAppPrefs().getOrPutInt("selected_coach_client.local_member_id", 0);
    }

    /**
     * Only logged here; the lookup uses the local id.
     */
    public long getRemoteMemberId() {
        return BaseApplication.getAppPrefs().getOrPutInt("selected_coach_client.member_id", 0);
    }


    public final j<List<Member>> queryCoachClients(SqlQueryBuilder.BuiltQuery query) {
        return CommonUtilsKt.buildFromConfig(query).d(new CursorMapper(elriTecDao));
    }
}
