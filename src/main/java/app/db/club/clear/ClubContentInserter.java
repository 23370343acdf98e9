/*
 * Replaces the stored subscribed content for a list of clubs. For each club, computeResult first
 * deletes that club's rows, matched on the club id column with the club's id, and then inserts one
 * row per facility entry, with its column values taken from that content item. The constructor
 * builds a service component from the app graph and creates a content mapper; computeResult itself
 * uses only the inherited database handle.
 */
package app.db.club.clear;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.core.view.ViewUtils;
import app.db.club.ClubSubscribedContentTable;
import app.di.component2.ServiceComponent;
import app.club.mapper.Club;
import content.subscribed.SubscribedContent;
import content.subscribed.SubscribedContentMapper;
import app.database.operation.IntTransactionOperation;

import java.util.List;

public final class ClubContentInserter extends IntTransactionOperation {
    public SubscribedContentMapper mapper;
    /**
     * Clubs to write, kept as given; each club's facilities list supplies the rows that get
     * inserted.
     */
    public final List<Club> clubs;

    public ClubContentInserter(List<Club> list) {
        this.clubs = list;
        // build the injection component, then create the mapper
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        ServiceComponent component = (ServiceComponent) builder.build();
        SubscribedContentMapper subscribedContentMapper = new SubscribedContentMapper();
        component.createAppSettings();
        this.mapper = subscribedContentMapper;
    }

    @Override
    public int computeResult() {
        int i = 0;
        for (Club club : this.clubs) {
            SQLiteDatabase sQLiteDatabase = this.database;
            String str = ClubSubscribedContentTable.tableName;
            // Old rows for this club are removed before its new ones go in, so a club with no
            // facilities ends up with no rows.
            sQLiteDatabase.delete(str, idClause(ClubSubscribedContentTable.clubIdColumn, club.clubId), idArgs(club.clubId));
            for (SubscribedContent subscribedContent : club.facilities) {
                SQLiteDatabase sQLiteDatabase2 = this.database;
                String str2 = ClubSubscribedContentTable.tableName;
                ContentValues contentValues = new ContentValues();
                contentValues.put(ClubSubscribedContentTable.clubIdColumn, Long.valueOf(subscribedContent.clubId));
                contentValues.put(ClubSubscribedContentTable.contentClubIdColumn, Long.valueOf(subscribedContent.contentClubId));
                contentValues.put(ClubSubscribedContentTable.contentTypeColumn, subscribedContent.contentType);
                sQLiteDatabase2.insert(str2, null, contentValues);
                // Counts every insert call, because the row id that insert returns is not checked.
                i++;
            }
        }
        // Example: clubs with 3 and 0 facilities delete the rows of both clubs and return 3; an
        // empty club list returns 0.
        return i;
    }
}
