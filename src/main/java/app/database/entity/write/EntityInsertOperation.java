/*
 * Inserts ClubFeatureRecord entries into CheckInBarcodeTable, one row per item. The constructor
 * creates a ClubFeatureRecordMapper, and measureItem turns each record into column values through
 * it before calling database.insert.
 */
package app.database.entity.write;

import app.core.view.ViewUtils;
import app.database.entity.CheckInBarcodeTable;
import app.database.operation.ListSumOperation;
import app.di.component2.ServiceComponent;
import app.club.feature.cache.ClubFeatureRecord;
import app.club.feature.cache.ClubFeatureRecordMapper;

import java.util.List;

/**
 * Add a list of entries to the datastore.
 **/
public class EntityInsertOperation extends ListSumOperation<ClubFeatureRecord> {
    public ClubFeatureRecordMapper store;

    public EntityInsertOperation(List<ClubFeatureRecord> entries) {
        super(entries);
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        // The built component is not kept, so only the build call itself runs here.
        builder.build();
        store = new ClubFeatureRecordMapper();
    }

    @Override
    public int measureItem(ClubFeatureRecord item) {

        if (CheckInBarcodeTable.Companion == null) {
            throw null;
        }
        String tableName = CheckInBarcodeTable.tableName;
        // Counts 1 when insert returns a value above zero, and 0 otherwise.
        return database.insert(tableName, null, store.call(item)) > 0 ? 1 : 0;
    }
}
