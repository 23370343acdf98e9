package app.database.club.write;

import app.core.view.ViewUtils;
import app.database.club.ClubColumns;
import app.database.operation.ListSumOperation;
import app.di.component2.ServiceComponent;
import app.club.mapper.Club;
import app.club.mapper.ClubMapper;
import club.velverex.feature.ClubFeatureSettingMapper;
import content.subscribed.SubscribedContentMapper;

import java.util.List;

/**
 * This insert operation first deletes any stored club with the same clubId
 * and then inserts it fresh to ensure that the fields are the latest.
 */
public class ClubInsertOperation extends ListSumOperation<Club> {

    public ClubMapper clubMapper;

    /**
     * Assembles the club mapper with its feature setting and subscribed content mappers before any
     * item is processed.
     */
    public ClubInsertOperation(List<Club> items) {
        super(items);
        // create a new club mapper for the inserter
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        ServiceComponent serviceComponent = (ServiceComponent) builder.build();
        ClubMapper mapper = new ClubMapper();
        mapper.clubFeatureSettingMapper = new ClubFeatureSettingMapper();
        SubscribedContentMapper clubSubscribedContentMapper =
            new SubscribedContentMapper();
        // Called after the component is built and before the mapper is stored.
        serviceComponent.createAppSettings();
        mapper.subscribedContentMapper = clubSubscribedContentMapper;
        clubMapper = mapper;
    }

    /**
     * Delete and insert leave exactly one row per clubId, replacing any stale stored fields.
     */
    @Override
    public int measureItem(Club item) {
        // Delete the club if it already exists...
        long clubId = item.clubId;
        if (ClubColumns.companion == null) {
            throw null;
        } String table = ClubColumns.tableName;
        String whereClause = idClause(ClubColumns.idColumn, clubId);
        String[] whereArguments = idArgs(clubId);
        // Delete count is ignored; a missing club is not an error.
        database.delete(table, whereClause, whereArguments);

        if (ClubColumns.companion == null) {
            throw null;
        }
        String tableName = ClubColumns.tableName;
        // Counts 1 per successful insert and 0 when insert returns -1.
        return database.insert(tableName, null, clubMapper.call(item)) > 0 ? 1 : 0;

    }
}
