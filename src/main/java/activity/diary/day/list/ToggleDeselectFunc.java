/*
 * Rx mapping step used after an unlink save. It casts the save result to Integer but otherwise
 * ignores it, clears the captured item's selection and emits that item.
 */
package activity.diary.day.list;

import app.dortenor.viewholder.CheckableListItem;
import rx.functions.Func1;

public final class ToggleDeselectFunc<T, R> implements Func1 {
    public final CheckableListItem item;

    public ToggleDeselectFunc(CheckableListItem checkableListItem) {
        this.item = checkableListItem;
    }

    @Override // d3.t.Func1
    public Object call(Object obj) {
        Integer result = (Integer) obj;
        this.item.setSelected(false);
        return this.item;
    }
}
