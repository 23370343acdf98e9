/*
 * Rx mapping step used after a link save. It casts the save result to Integer but otherwise
 * ignores it, marks the captured item selected and emits that item.
 */
package activity.diary.day.list;

import app.dortenor.viewholder.CheckableListItem;
import rx.functions.Func1;

public final class ToggleSelectFunc<T, R> implements Func1 {
    public final CheckableListItem item;

    public ToggleSelectFunc(CheckableListItem checkableListItem) {
        this.item = checkableListItem;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        Integer result = (Integer) obj;
        this.item.setSelected(true);
        return this.item;
    }
}
