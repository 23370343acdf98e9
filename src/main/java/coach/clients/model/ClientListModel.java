/*
 * Builds SQL over the coach_client table for the coach's primary club: a paged, searchable,
 * relevance-ranked client list and a plain count of all clients. Both queries return Single
 * values, the list converted to ElriTecState objects through ClientListMapper. searchQuery is read
 * at each loadPage call and nothing here assigns it, so a new query takes effect on the next load.
 * dataMapper is not used here; the presenter reaches it to store the selected client.
 */
package coach.clients.model;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import androidx.annotation.IntRange;

import app.coach.client.ElriTecState;
import app.coach.data.SelectedElriTecQuery;
import app.coach.data.SelectedElriTecStore;
import app.common.util.CommonUtilsKt;
import app.database.SqlUtils;
import app.database.query.SqlBuilder;
import app.userprofile.UserProfileManager;
import rx.Single;

import java.util.List;

/**
 * Model for loading client list data
 */
public final class ClientListModel {

    public UserProfileManager  userDetails;
    public SelectedElriTecQuery repository;
    public String                            searchQuery;
    public SelectedElriTecStore   dataMapper;

    /**
     * Pages are 1-based with 100 rows each: page 1 skips 0 rows, page 3 skips 200, and a page of 0
     * or less is read as page 1.
     */
    public final Single<List<ElriTecState>> loadPage(@IntRange(from = 1L) int page) {

        long primaryClubId = userDetails.getPrimaryClubId();

        SelectedElriTecQuery repo = repository;

        Long clubId = primaryClubId;

        String query = searchQuery;

        // A null query is treated as empty before cleaning.
        String cleanQuery = SqlUtils.stripSpecialChars(query == null ? "" : query);

        int pageSize = 100;

        int offset = (page > 0 ? page - 1 : 0) * pageSize;

        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();

        builder.appendColumns("FROM", "coach_client");

        // For "ann lee" the loop yields WHERE (firstname LIKE '%ann%' OR lastname LIKE '%ann%')
        // AND (firstname LIKE '%lee%' OR lastname LIKE '%lee%'); an empty term, from an empty
        // query or repeated spaces, gives '%%' and matches any non-null name, so it narrows
        // nothing.
        String[] terms = cleanQuery.split(" ");

        String inQuery = " WHERE ";

        // every search term has to match the first or the last name
        for (int i = 0; i < terms.length; i++) {

            String part = terms[i];

            // Terms are joined with AND, so a row is kept only when every term matches.
            if (i > 0) {
                inQuery = CommonUtilsKt.concatStrings(inQuery, "AND ");
            }

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(inQuery);
            stringBuilder.append("(firstname LIKE ");
            // sqlEscapeString wraps the pattern in single quotes and doubles any embedded quote,
            // so each term is inlined as a SQL literal.
            stringBuilder.append(DatabaseUtils.sqlEscapeString("%" + part + "%"));
            stringBuilder.append(" OR ");
            stringBuilder.append("lastname");
            stringBuilder.append(" LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString("%" + part + "%"));
            stringBuilder.append(") ");

            inQuery = stringBuilder.toString();
        }

        builder.parts.add(inQuery);
        // The club filter is appended after the AND chain, so it applies to every row.
        builder.appendCondition("AND", "club_id");
        builder.whereEquals(clubId);

        // Two sort keys: the relevance score from the CASE descending, then first name
        // case-insensitively.
        String[] orderBy = new String[2];

        String[] orderTerms = cleanQuery.split(" ");

        String caseClause = "CASE";

        String part;

        // ranks full first + last name matches above single term prefix matches
        if (orderTerms.length > 1) {

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(caseClause);
            stringBuilder.append(" WHEN firstname LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString(orderTerms[0] + "%"));
            stringBuilder.append(" AND ");
            stringBuilder.append("lastname");
            stringBuilder.append(" LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString(orderTerms[1] + "%"));
            stringBuilder.append(" THEN ");
            // The in-order pair scores length+2 and the reversed pair length+1, above any
            // single-term score, which is at most length.
            stringBuilder.append(orderTerms.length + 2);

            part = stringBuilder.toString();

            stringBuilder = new StringBuilder();

            stringBuilder.append(part);
            stringBuilder.append(" WHEN firstname LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString(orderTerms[1] + "%"));
            stringBuilder.append(" AND ");
            stringBuilder.append("lastname");
            stringBuilder.append(" LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString(orderTerms[0] + "%"));
            stringBuilder.append(" THEN ");
            stringBuilder.append(orderTerms.length + 1);

            caseClause = stringBuilder.toString();
        }

        // Each later term scores one less, so for "ann lee" the full CASE is 4, 3, then 2 for an
        // "ann" prefix and 1 for a "lee" prefix; CASE returns the first WHEN that matches, so a
        // row gets the highest score it qualifies for.
        for (int i = 0; i < orderTerms.length; i++) {

            String term = orderTerms[i];

            StringBuilder stringBuilder = new StringBuilder();

            stringBuilder.append(caseClause);
            stringBuilder.append(" WHEN firstname LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString(term + "%"));
            stringBuilder.append(" OR ");
            stringBuilder.append("lastname");
            stringBuilder.append(" LIKE ");
            stringBuilder.append(DatabaseUtils.sqlEscapeString(term + "%"));
            stringBuilder.append(" THEN ");
            stringBuilder.append(orderTerms.length - i);

            caseClause = stringBuilder.toString();
        }

        orderBy[0] = CommonUtilsKt.concatStrings(caseClause, " END DESC");
        orderBy[1] = "firstname COLLATE NOCASE ASC";

        builder.appendColumns("ORDER BY", orderBy);

        builder.limit(pageSize);
        // OFFSET follows LIMIT, the order SQLite requires.
        builder.parts.add(" OFFSET " + offset);

        Single<List<ElriTecState>> clients = repo.queryCoachClients(builder.build()).map(ClientListMapper.INSTANCE);

        return clients;
    }

    /**
     * Counts every client in the primary club, ignoring searchQuery, so it gives the total rather
     * than the number of search hits.
     */
    public final Single<Integer> countClients() {

        Long primaryClubId = userDetails.getPrimaryClubId();

        SqlBuilder builder = CommonUtilsKt.createDefaultBuilder();

        builder.appendColumns("FROM", "coach_client");
        builder.appendCondition("WHERE", "club_id");
        builder.whereEquals(primaryClubId);

        SqlBuilder.BuiltQuery query = builder.build();

        // Only the cursor's row count leaves this method.
        Single<Integer> results = CommonUtilsKt.buildFromConfig(query).map(cursor -> ((Cursor) cursor).getCount());

        return results;
    }

    /**
     * A query of only spaces still counts as present.
     */
    public final boolean hasSearchQuery() {

        return !TextUtils.isEmpty(searchQuery);
    }
}
