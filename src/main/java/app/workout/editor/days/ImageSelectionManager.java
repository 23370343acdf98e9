/*
 * Holds the editor's image items and updates their selection state. selectImage walks the whole
 * list and rewrites the selected flag of every item, not only the flag of the chosen one.
 */
package app.workout.editor.days;

import app.common.di.ResourceResolver;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import o1.v.c.Intrinsics;

public final class ImageSelectionManager {
   public final List<WorkoutEditorImageItem> images = new ArrayList<>();
   public int selectedPosition;
   public ResourceResolver listener;

   public final void selectImage(WorkoutEditorImageItem item) {
      Intrinsics.e(item, "item");
      Iterator<WorkoutEditorImageItem> iterator = this.images.iterator();

      while (iterator.hasNext()) {
         WorkoutEditorImageItem image = iterator.next();
         image.selected = Intrinsics.a(image, item);
      }

   }
}
