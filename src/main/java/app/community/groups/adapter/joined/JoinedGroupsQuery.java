/*
 * Reads the groups the user has joined from the velnoro table, leaving out those with a pending
 * invitation, and emits them as list items that end with an AddMoreItem. loadGroupItems builds the
 * SQL with SqlBuilder, runs it as an rx Single, maps the rows with GroupCursorMapper and then
 * appends the add-more entry. userDetails and mapper must be set before the call, or it throws
 * UninitializedPropertyAccessException.
 */
package app.community.groups.adapter.joined;

import rx.Single;
import rx.functions.Func1;

import app.common.util.CommonUtilsKt;
import app.core.list.ListItem;
import app.database.operation.BuiltQueryOperation;
import app.database.query.CursorQuery;
import app.database.query.CursorListMapper;
import app.database.query.SqlBuilder;
import app.userprofile.UserProfileManager;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class JoinedGroupsQuery extends CursorQuery<ListItem> {

    public UserProfileManager userDetails;
    public GroupCursorMapper mapper;

    public final Single<List<ListItem>> loadGroupItems() {
        SqlBuilder query = new SqlBuilder();
        query.select("group_id", "name", "avatar");
        query.appendColumns("FROM", "velnoro");
        query.appendCondition("WHERE", "joined");
        // The two conditions keep rows where joined equals 1 and pending_invitation equals 0.
        query.whereEquals(1);
        query.appendCondition("AND", "pending_invitation");
        query.whereEquals(0);
        // Groups of the user's own club first, then by club and member count
        String[] orderBy = new String[1];
        StringBuilder builder = CommonUtilsKt.newBuilderWithString("case when club_id = ");
        UserProfileManager details = this.userDetails;
        if (details == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userDetails");
            throw null;
        }

        // With a club id of 42 this part reads "case when club_id = 42 then 1 else 2 end, ", which
        // ranks that club's groups before all others. The club id is read when the query is built,
        // so a later club change needs a new call.
        StringBuilder clubFirst = builder.append(details.getClubId()).append(" then 1 else 2 end, ");
        orderBy[0] = CommonUtilsKt.appendTwoStrings(clubFirst.append("club_id").append(" DESC, "), "nr_members", " DESC");
        query.appendColumns("ORDER BY", orderBy);
        SqlBuilder.BuiltQuery builtQuery = query.build();
        Intrinsics.checkNotNullExpressionValue(builtQuery, "query");
        Single data = new BuiltQueryOperation(builtQuery).asSingle();

        GroupCursorMapper cursorMapper = this.mapper;
        if (cursorMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mapper");
            throw null;
        }

        Single mapped = data.map(new CursorListMapper<>(cursorMapper));
        Intrinsics.checkNotNullExpressionValue(mapped, "SelectDatabaseOperation(\u2026EntitiesFunction(mapper))");
        // Runs after the row mapping, so the add-more entry always comes last, even after an empty
        // result, which then yields a one-item list.
        Single withAddMore = mapped.map(new AddMoreItemMapper());
        Intrinsics.checkNotNullExpressionValue(withAddMore, "select(query)\n                .map(AddMoreItem())");
        return withAddMore;
    }

    public final class AddMoreItemMapper implements Func1 {

        @Override
        public Object call(Object item) {
            // Copies the mapped rows into a new list before adding the AddMoreItem.
            final List groupItems = (List) item;
            Intrinsics.checkNotNullParameter(groupItems, "groupItems");

            ArrayList items = new ArrayList();
            items.addAll(groupItems);
            items.add(new AddMoreItem());
            return items;
        }

    }

}
