/*
 * Orders ActivityEquipment entries by name using Kotlin's compareValues, which puts a null name
 * before any non-null one; elements of any other type fail the cast despite the generic T.
 */
package activity.filter.equipment;

import activity.definition.ActivityEquipment;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class LabelComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        ActivityEquipment activityEquipment = (ActivityEquipment) t;
        ActivityEquipment activityEquipment2 = (ActivityEquipment) t2;
        return ComparisonsKt.compareValues(activityEquipment.name, activityEquipment2.name);
    }
}
