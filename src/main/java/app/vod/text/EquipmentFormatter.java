/*
 * Formats an equipment item as its id and name joined by one space; for example, id 3 and name
 * "Mat" give "3 Mat". INSTANCE is shared.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EquipmentFormatter extends Lambda<CharSequence> implements Function1<EquipmentJsonModel, CharSequence> {
    public static final EquipmentFormatter INSTANCE = new EquipmentFormatter();

    public EquipmentFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(EquipmentJsonModel equipmentJsonModel) {
        Intrinsics.checkNotNullParameter(equipmentJsonModel, "it");
        return equipmentJsonModel.id + " " + equipmentJsonModel.name;
    }
}
