/*
 * Holds an equipment entry's technical name, which is used for image lookup and diffing, and its
 * display name. Both must be non-null when it is built.
 */
package app.activity.detail.adapter;

import kotlin.jvm.internal.Intrinsics;

public final class EquipmentItem {

    public final  String technicalName;

    public final  String name;

    public EquipmentItem( String technicalName,  String name) {
        Intrinsics.checkNotNullParameter(technicalName, "technicalName");
        Intrinsics.checkNotNullParameter(name, "name");


        this.technicalName = technicalName;
        this.name =name;
    }
}
