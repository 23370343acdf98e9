/*
 * Sorts WorkoutEditorImageItem elements so selected ones come first, by comparing negated flags,
 * where false orders before true.
 */
package app.workout.editor.days;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class SelectedFirstComparator<T> implements Comparator<T> {
   @Override
   public final int compare(T first, T second) {
      return ComparisonsKt.compareValues(!((WorkoutEditorImageItem) first).selected, !((WorkoutEditorImageItem) second).selected);
   }
}
