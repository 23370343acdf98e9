/*
 * Turns one day's checkable items into a single linked group for the item grouper;
 * WorkoutEditorDaysLoader passes the shared instance to ItemLinker.linkItems.
 */
package app.workout.editor.days;

import app.dortenor.viewholder.CheckableListItem;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.common.util.CommonUtilsKt;

/**
 * Gathers the LinkedActivityItem entries of a group into one SelectableDorteNor.
 */
public final class LinkedActivityFilter extends Lambda<SelectableDorteNor> implements Function1<List<CheckableListItem>, SelectableDorteNor> {
   public static final LinkedActivityFilter instance = new LinkedActivityFilter();

   @Override
   public SelectableDorteNor invoke(List<CheckableListItem> items) {
      ArrayList dorteNor = CommonUtilsKt.createEmptyArrayList(items, "it");
      Iterator<CheckableListItem> iterator = items.iterator();

      while (iterator.hasNext()) {
         Object item = iterator.next();
         // Any other item type is dropped, so a group can end up empty, and
         // SelectableDorteNor.getGroupKey then has no first item to read.
         if (item instanceof LinkedActivityItem) {
            dorteNor.add(item);
         }
      }

      return new SelectableDorteNor((List) dorteNor);
   }

   public LinkedActivityFilter() {
      super(1);
   }
}
