/*
 * Builds and runs one SQL query over the club feature table that yields a count column per feature
 * plus a count of clubs whose non-fitness flag is 0. The row is then mapped through
 * FeatureColumnsMapper and saved with FeatureSetSaver. As the second flatMap step of
 * DownloadClubsTask, it ignores the value handed in and reads only the task's feature mapper.
 */
package app.core.common.domain.sync.task.club;

import app.database.query.SqlBuilder;
import app.database.operation.BuiltQueryOperation;
import app.database.club.ClubColumns;
import app.club.feature.CaseCountColumnBuilder;
import app.club.feature.ClubFeatureTable;
import app.club.feature.FeatureColumnsMapper;
import app.club.feature.FeatureSetSaver;
import club.velverex.feature.ClubFeature;

import rx.Single;
import rx.functions.Func1;

public final class QueryClubFeatureUsageFunction<T, R> implements Func1 {
    public final DownloadClubsTask task;

    @Override
    public Object call(Object o) {
        CaseCountColumnBuilder clubFeatureDataMapper = task.clubFeatureDataMapper;
        SqlBuilder builder = new SqlBuilder();
        // Six case-count columns, one per feature, plus the fitness club count, so the array size
        // has to grow with any added feature.
        String[] columns = new String[7];
        columns[0] = clubFeatureDataMapper.caseCountSql(ClubFeature.HABITS);
        columns[1] = clubFeatureDataMapper.caseCountSql(ClubFeature.PROGRESS_TRACKER);
        columns[2] = clubFeatureDataMapper.caseCountSql(ClubFeature.SCHEDULE);
        columns[3] = clubFeatureDataMapper.caseCountSql(ClubFeature.ACTIVITY_CALENDAR);
        columns[4] = clubFeatureDataMapper.caseCountSql(ClubFeature.NUTRITION);
        columns[5] = clubFeatureDataMapper.caseCountSql(ClubFeature.FITNESS_ON_DEMAND);
        // A scalar subquery over the club table, so the result row also carries the fitness club
        // total under the alias amount_of_fitness_clubs.
        columns[6] = "(select count(*) from " + ClubColumns.TABLE_NAME + " where " + ClubColumns.TABLE_NAME + '.'
                + ClubColumns.IS_NONFITNESS + " = 0) as amount_of_fitness_clubs";
        builder.select(columns);
        builder.addClauses("FROM", new String[]{ClubFeatureTable.tableName});
        SqlBuilder.BuiltQuery query = builder.build();
        Single single = new BuiltQueryOperation(query).asSingle().map(new FeatureColumnsMapper<>(clubFeatureDataMapper));
        // The value FeatureSetSaver maps to is what finally reaches the task's SaveClubIdAction.
        return single.map(new FeatureSetSaver<>(clubFeatureDataMapper));
    }

    public QueryClubFeatureUsageFunction(DownloadClubsTask task) {
        this.task = task;
    }
}
