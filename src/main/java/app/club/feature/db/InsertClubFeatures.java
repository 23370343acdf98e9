/*
 * Writes each club's feature settings into the club feature table. For every Club in the list,
 * measureItem first deletes that club's stored rows and then inserts one row per
 * ClubFeatureSetting, so a club's features are replaced rather than appended. The int returned for
 * each club counts its inserts that succeeded.
 */
package app.club.feature.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import app.club.feature.ClubFeatureTable;
import app.core.view.ViewUtils;
import app.di.component2.ServiceComponent;
import app.club.mapper.Club;
import app.database.operation.ListSumOperation;

import club.velverex.feature.ClubFeatureSetting;
import club.velverex.feature.ClubFeatureSettingMapper;

import java.util.List;

public class InsertClubFeatures extends ListSumOperation<Club> {
    public ClubFeatureSettingMapper featureMapper;

    @Override
    public int measureItem(Club club) {
        long clubId = club.clubId;
        // Clearing by club id first keeps repeated syncs of the same club from duplicating feature
        // rows; clubs not in the list keep their rows.
        this.database.delete(ClubFeatureTable.tableName, idClause(ClubFeatureTable.clubIdColumn, clubId), idArgs(clubId));
        int insertions = 0;
        for (ClubFeatureSetting clubFeatureSetting : club.features) {
            SQLiteDatabase db = this.database;
            String tableName = ClubFeatureTable.tableName;
            if (this.featureMapper == null) {
                throw null;
            }
            ContentValues values = new ContentValues();
            values.put(ClubFeatureTable.nameColumn, clubFeatureSetting.feature.getName());
            values.put(ClubFeatureTable.clubIdColumn, Long.valueOf(clubId));
            values.put(ClubFeatureTable.enabledColumn, Boolean.valueOf(clubFeatureSetting.enabled));
            // insert returns the new row id, or -1 on failure, so only successful inserts are
            // counted: a club with three features and one failed insert gives 2.
            if (db.insert(tableName, null, values) > 0L) {
                insertions++;
            }
        }
        return insertions;
    }

    public InsertClubFeatures(List<Club> list) {
        super(list);
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        builder.build();
        featureMapper = new ClubFeatureSettingMapper();
    }
}
