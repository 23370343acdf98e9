/*
 * Holds one piece of equipment as an immutable pair of technical name and display name, compared
 * and hashed by both values together.
 */
package activity.definition;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityEquipment {
    public final String technicalName;
    public final String name;

    /**
     * Both arguments are checked first, so a null name fails at construction and the fields are
     * never null afterwards.
     */
    public ActivityEquipment(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "technicalName");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.technicalName = str;
        this.name = str2;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ActivityEquipment) {
                ActivityEquipment activityEquipment = (ActivityEquipment) obj;
                if (Intrinsics.areEqual(this.technicalName, activityEquipment.technicalName) && Intrinsics.areEqual(this.name, activityEquipment.name)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        String str = this.technicalName;
        // For example, technicalName hash 2 and name hash 3 give 2 * 31 + 3 = 65; a null field
        // would count as 0.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.name;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        // Produces text such as ActivityEquipment(technicalName=a, name=b).
        StringBuilder builder = app.common.util.CommonUtilsKt.newBuilderWithString("ActivityEquipment(technicalName=");
        builder.append(this.technicalName);
        builder.append(", name=");
        return app.common.util.CommonUtilsKt.appendTwoStrings(builder, this.name, ")");
    }
}
