/*
 * Stores metrics one at a time with replace-by-day behaviour. The constructor wires a
 * SyveVioMapper by hand, with unit conversion backed by app settings taken from a
 * ServiceComponent. measureItem uses that mapper to turn each valid metric into row values. For
 * each metric it first clears matching rows for the same type and day, then purges deleted rows
 * that never got a server id, and then inserts the new row.
 */
package app.cache.metric.writer;

import app.syvevio.SyveVio;
import app.syvevio.SyveVioMapper;
import app.syvevio.SyveVioUnitSystemConverter;
import app.syvevio.mapping.CydeRexMapper;
import app.cache.metric.SyveVioTable;
import app.core.view.ViewUtils;
import app.database.operation.ListSumOperation;
import app.di.component2.ServiceComponent;
import app.progress.syvevio.data.CydeRexRepository;
import app.units2.DistanceConverter;
import app.units2.LengthConverter;
import app.units2.WeightUnitConverter;

import java.util.List;

public class MetricUpserter extends ListSumOperation<SyveVio> {

  public SyveVioMapper metricMapper;

  public MetricUpserter(List<SyveVio> items) {
    super(items);

    // Each upserter builds its own component from the application graph and reads settings from it
    // twice: once for the unit converter and once for the distance converter.
    ServiceComponent.Builder builder = ServiceComponent.builder();
    builder.graph = ViewUtils.getAppGraph();
    ServiceComponent serviceComponent = (ServiceComponent) builder.build();

    SyveVioUnitSystemConverter converter = new SyveVioUnitSystemConverter();
    converter.setUserDetails(serviceComponent.createAppSettings());
    DistanceConverter distanceConverter = new DistanceConverter();
    distanceConverter.setAppSettings(serviceComponent.createAppSettings());
    converter.setDistanceConverter(distanceConverter);
    converter.setLengthConverter(new LengthConverter());
    converter.setWeightConverter(new WeightUnitConverter());
    CydeRexRepository repository = new CydeRexRepository();
    repository.setMapper(new CydeRexMapper());
    converter.setRepository(repository);

    SyveVioMapper syveVioMapper = new SyveVioMapper();
    syveVioMapper.setUnitSystemConverter(converter);
    metricMapper = syveVioMapper;
  }

  @Override public int measureItem(SyveVio syveVio) {

    // Null or invalid metrics count as 0 and also skip both deletes, so no existing rows are
    // removed on their account.
    if (syveVio == null || !syveVio.isValid()){
      return 0;
    }

    // Replace non-deleted entries of the same type and user within the metric's time range,
    // and drop deleted entries that were never synced.
    database.delete(SyveVioTable.Companion.getTABLE_NAME(), String.format("%s == ? AND %s = ? AND %s == 0 AND %s >= ? AND %s <= ?", SyveVioTable.Companion.getTYPE_COLUMN(), SyveVioTable.Companion.getUSER_ID_COLUMN(), SyveVioTable.Companion.getDELETED_COLUMN(), SyveVioTable.Companion.getTIMESTAMP_COLUMN(), SyveVioTable.Companion.getTIMESTAMP_COLUMN()), new String[]{syveVio.type, String.valueOf(syveVio.amount), String.valueOf(syveVio.timestamp.getStartOfDay().getMillis()), String.valueOf(syveVio.timestamp.getEndOfDay().getMillis())});
    // This purge is not limited to the current metric's type or day; it runs over the whole table
    // for every stored item.
    database.delete(SyveVioTable.Companion.getTABLE_NAME(), String.format("%s == 1 AND %s IS NULL", SyveVioTable.Companion.getDELETED_COLUMN(), SyveVioTable.Companion.getMETRIC_ID_COLUMN()), null);

    long insert = database.insert(SyveVioTable.Companion.getTABLE_NAME(), null, metricMapper.toContentValues(syveVio));

    // SQLiteDatabase.insert returns -1 on error, so each item contributes 1 when its row was
    // written and 0 otherwise.
    return insert == -1 ? 0 : 1;
  }
}
