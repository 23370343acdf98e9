/*
 * Decides whether two EquipmentItems are the same entry by comparing only technicalName. Items
 * with equal technical names but different display names therefore count as the same.
 */
package app.activity.detail.adapter;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EquipmentItemComparator extends Lambda<Boolean> implements Function2<EquipmentItem, EquipmentItem, Boolean> {

    public final static EquipmentItemComparator      INSTANCE = new EquipmentItemComparator();

    public EquipmentItemComparator() {
        super(2);
    }


    @Override
    public Boolean invoke(  EquipmentItem first,   EquipmentItem second) {


        return Intrinsics.areEqual(first.technicalName, second.technicalName);
    }
}
