/*
 * Orders equipment models by their name field, casting each compared value to EquipmentJsonModel;
 * a null name sorts before any non-null one.
 */
package app.vod.options;

import kotlin.comparisons.ComparisonsKt;
import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel;

import java.util.Comparator;

public final class EquipmentNameComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((EquipmentJsonModel) t).name, ((EquipmentJsonModel) t2).name);
    }
}
