package app.filter.equipment;

import activity.definition.ActivityEquipment;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts activity equipment on its name.
 */
public final class EquipmentNameComparator<T> implements Comparator<T> {

    /**
     * Compares two equipment items on their name.
     *
     * @return A negative integer, zero, or a positive integer as this object is less than, equal to, or greater than the specified object.
     */
    @Override
    public final int compare(T t1, T t2) {
        // Elements are cast to ActivityEquipment, so using this comparator on any other type
        // throws a ClassCastException.
        return ComparisonsKt.compareValues(((ActivityEquipment) t1).name, ((ActivityEquipment) t2).name);
    }
}
