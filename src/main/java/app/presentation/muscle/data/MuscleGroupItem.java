/*
 * List item that keeps its id and a separate muscle key, uses the key as its label, and compares
 * equal by id alone.
 */
package app.presentation.muscle.data;

import activity.diary.day.list.ActivityListItem;

public class MuscleGroupItem extends ActivityListItem {
    public long id;
    public final String muscleKey;

    public MuscleGroupItem(long j, String str, int i, String str2, String str3, String str4, boolean z) {
        // The third string is not passed to the parent, which gets null in that slot; it is kept
        // as muscleKey instead.
        super(j, str, i, str2, null, str4, z, false, null, null);
        this.id = j;
        this.muscleKey = str3;
    }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof MuscleGroupItem) && ((MuscleGroupItem) obj).id == this.id;
    }

    @Override
    public String getLabel() {
        return this.muscleKey;
    }
}
