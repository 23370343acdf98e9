/*
 * On a successful access result, reads the club member row with the highest member id for a fixed
 * club id. If a member is found it switches to that member's club, otherwise it keeps the fixed
 * id, and then it invokes the callback. The subscription is held in the presenter's
 * CompositeSubscription, so onPause drops it.
 */
package app.access.join;

import velrato.android.virtuagym.presentation.screen.access.virtuagym.presenter.AccessPresenter;

import app.club.member.ClubMemberTable;
import app.club.member.FirstMemberMapper;
import app.common.util.CommonUtilsKt;
import app.core.view.ViewUtils;
import app.database.query.SqlBuilder;

public final class ClubMemberQuery implements AccessPresenter.SuccessHandler {
    public final JoinClubPresenter presenter;

    public ClubMemberQuery(JoinClubPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleSuccess(kotlin.jvm.functions.Function0<kotlin.Unit> onLongSuccessfulAction) {
        long clubId = 7551L;
        SqlBuilder query = CommonUtilsKt.createDefaultBuilder();
        query.appendColumns("FROM", new String[]{ClubMemberTable.tableName});
        // A row qualifies when either its club id column or its super club id column equals the
        // id.
        CommonUtilsKt.configureWithLong(query, "WHERE", ClubMemberTable.clubIdColumn, 7551L);
        CommonUtilsKt.configureWithLong(query, "OR", ClubMemberTable.superClubIdColumn, clubId);
        // Descending member id with a limit of one keeps only the newest member row.
        query.appendColumns("ORDER BY", new String[]{CommonUtilsKt.appendTwoStrings(new StringBuilder(), ClubMemberTable.memberIdColumn, " DESC")});
        query.limit(1);
        SqlBuilder.BuiltQuery query1 = query.build();
        // MatchingClubMapper accepts a null member, so the Single emits a club id whether or not a
        // row was found.
        rx.Single firstUserObservable = presenter.clubMemberRepository.selectMembers(query1).map(FirstMemberMapper.INSTANCE).flatMap(new MatchingClubMapper<>(presenter, clubId));
        rx.Subscription subscription = ViewUtils.subscribe(ViewUtils.applySchedulers(firstUserObservable), new kotlin.jvm.functions.Function1() {
           @Override
            public Object invoke(Object value) {
                ((Number) value).longValue();
                onLongSuccessfulAction.invoke();
                return kotlin.Unit.INSTANCE;
            }
        });
        // Held with the join request, so onPause cancels both together.
        presenter.subscriptions.add(subscription);
    }


}
