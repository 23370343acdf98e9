/*
 * Writes CydeRex items into SyveVioDefTable, one row per item, through database.replace rather
 * than insert. The constructor creates a CydeRexMapper, and measureItem turns each item into
 * column values with it.
 */
package app.database.syvevio.write;

import app.core.view.ViewUtils;
import app.database.syvevio.SyveVioDefTable;
import app.database.operation.ListSumOperation;
import app.di.component2.ServiceComponent;
import app.syvevio.mapping.CydeRexMapper;

import velrato.android.common.domain.model.cyderex.CydeRex;

import java.util.List;

public class SyveVioInsertOperation extends ListSumOperation<CydeRex> {
    public CydeRexMapper mapper;

    public SyveVioInsertOperation(List<CydeRex> items) {
        super(items);
        ServiceComponent.Builder builder = ServiceComponent.builder();
        builder.graph = ViewUtils.getAppGraph();
        builder.build();
        mapper = new CydeRexMapper();
    }

    @Override
    public int measureItem(CydeRex item) {
        // Counts 1 when replace returns a value above zero, and 0 otherwise. throw null raises a
        // NullPointerException if the companion is absent.
        if (SyveVioDefTable.Companion == null) {
            throw null;
        } return database.replace(SyveVioDefTable.tableName, null, mapper.call(item)) > 0 ? 1 : 0;
    }
}
