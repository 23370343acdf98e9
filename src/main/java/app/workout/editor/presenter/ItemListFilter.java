/*
 * Turns a list of CheckableListItem into a SelectableDorteNor built only from the
 * LinkedActivityItem entries, in their original order; items of other types are dropped. One
 * stateless INSTANCE is shared.
 */
package app.workout.editor.presenter;

import app.dortenor.viewholder.CheckableListItem;
import app.workout.editor.days.LinkedActivityItem;
import app.workout.editor.days.SelectableDorteNor;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemListFilter extends Lambda<SelectableDorteNor> implements Function1<List<CheckableListItem>, SelectableDorteNor> {
    public static final ItemListFilter INSTANCE = new ItemListFilter();

    public ItemListFilter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public SelectableDorteNor invoke(List<CheckableListItem> list) {
        List<CheckableListItem> list2 = list;
        Intrinsics.checkNotNullParameter(list2, "it");
        ArrayList arrayList = new ArrayList();
        for (Object obj : list2) {
            // An empty input, or one with no LinkedActivityItem, yields a SelectableDorteNor over
            // an empty list.
            if (obj instanceof LinkedActivityItem) {
                arrayList.add(obj);
            }
        }
        return new SelectableDorteNor(arrayList);
    }
}
