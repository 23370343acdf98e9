/*
 * Supplies the two sort keys for diary rows: keyIndex 0 yields a Boolean completion key and
 * keyIndex 1 yields the row's view type, used through the two shared instances passed to
 * compareBy.
 */
package app.diary.item;

import app.core.list.ListItem;
import kotlin.jvm.functions.Function1;
import o1.v.c.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SortKeySelector extends Lambda<Comparable<?>> implements Function1<DiaryDaySettings, Comparable<?>> {
    public static final SortKeySelector pinnedFirstKey = new SortKeySelector(0);
    public static final SortKeySelector typeKey = new SortKeySelector(1);
    public final int keyIndex;

    @Override
    public final Comparable<?> invoke(DiaryDaySettings diaryDaySettings) {
        int index = keyIndex;
        boolean z = true;
        if (index != 0) {
            if (index != 1) {
                // Any keyIndex other than 0 or 1 throws a NullPointerException, so only the two
                // shared instances work.
                throw null;
            }
            ListItem listItem = diaryDaySettings;
            Intrinsics.e(listItem, "it");
            return listItem.getViewType();
        }
        DiaryDaySettings diaryDaySettings2 = diaryDaySettings;
        Intrinsics.e(diaryDaySettings2, "it");
        // An item counts as true when it is a completed workout, an event that has already ended,
        // single activities all done, or steps with the goal reached; every other item is false.
        if ((!(diaryDaySettings2 instanceof DiaryWorkoutItem) || !((DiaryWorkoutItem) diaryDaySettings2).isComplete) && ((!(diaryDaySettings2 instanceof DiaryEventItem) || ((DiaryEventItem) diaryDaySettings2).isEndInFuture()) && ((!(diaryDaySettings2 instanceof DiarySingleActivitiesItem) || !((DiarySingleActivitiesItem) diaryDaySettings2).allActivitiesDone) && (!(diaryDaySettings2 instanceof DiaryStepsItem) || !((DiaryStepsItem) diaryDaySettings2).goalReached)))) {
            z = false;
        }
        // Under compareBy, false orders before true, putting unfinished rows ahead of finished
        // ones.
        return Boolean.valueOf(z);
    }

    public SortKeySelector(int keyIndex) {
        // Arity 1 matches the single DiaryDaySettings argument of invoke.
        super(1);
        this.keyIndex = keyIndex;
    }
}
