/*
 * Equality test that the actions adapter's item callback uses on two day actions: they count as
 * the same when their technical names are equal, compared null-safely. One shared instance serves
 * all adapters.
 */
package app.calendar.widget.actions;

import java.util.Objects;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ActionTechnicalNameComparator extends Lambda<Boolean> implements Function2<DayAction, DayAction, Boolean> {
    public static final ActionTechnicalNameComparator INSTANCE = new ActionTechnicalNameComparator();

    public ActionTechnicalNameComparator() {
        super(2);
    }

    @Override
    public Boolean invoke(DayAction p1, DayAction p2) {
        return Objects.equals(p1.getTechnicalName(), p2.getTechnicalName());
    }
}
