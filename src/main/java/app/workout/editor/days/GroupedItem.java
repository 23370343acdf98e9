/*
 * List item exposing the integer key that LinkedActivityRepository.groupByDay groups items by.
 */
package app.workout.editor.days;

import app.core.list.ListItem;

public interface GroupedItem extends ListItem {

    int getGroupKey();
}
