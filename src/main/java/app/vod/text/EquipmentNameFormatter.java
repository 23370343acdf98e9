/*
 * Maps an equipment item to its name unchanged. There is no shared INSTANCE, so callers construct
 * their own.
 */
package app.vod.text;

import velrato.android.features.vod.domain.api.jsonmodel.EquipmentJsonModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EquipmentNameFormatter extends Lambda<CharSequence> implements Function1<EquipmentJsonModel, CharSequence> {
    public EquipmentNameFormatter() {
        super(1);
    }

    @Override
    public CharSequence invoke(EquipmentJsonModel equipmentJsonModel) {
        // A null item throws here before the name is read.
        Intrinsics.checkNotNullParameter(equipmentJsonModel, "it");
        return equipmentJsonModel.name;
    }
}
