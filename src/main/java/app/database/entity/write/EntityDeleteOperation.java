/*
 * Deletes ClubFeatureRecord entries one at a time from CheckInBarcodeTable, matching each record's
 * rowId against the table's id column. measureItem handles one item and returns the delete call's
 * result for it; throw null raises a NullPointerException when the table companion is absent.
 */
package app.database.entity.write;

import app.database.entity.CheckInBarcodeTable;
import app.database.operation.ListSumOperation;
import app.club.feature.cache.ClubFeatureRecord;

import java.util.List;

/**
 * Removes a list of entries
 **/
public class EntityDeleteOperation extends ListSumOperation<ClubFeatureRecord> {

    public EntityDeleteOperation(List<ClubFeatureRecord> entries) {
        super(entries);
    }

    @Override
    public int measureItem(ClubFeatureRecord item) {
        Long id = item.rowId;
        if (CheckInBarcodeTable.Companion == null) {
            throw null;
        } return database.delete(CheckInBarcodeTable.tableName,
            idClause(CheckInBarcodeTable.idColumn, id), idArgs(id)
        );
    }
}
