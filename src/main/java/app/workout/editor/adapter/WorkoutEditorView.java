/*
 * Contract between the workout editor's logic and its screen. The implementer supplies the current
 * input: workout id, page, params, name, description, audience position, selected and item counts,
 * and whether there are unsaved changes. In return it receives display commands for loading,
 * error, empty and content states, and list updates for activities, days, images and goal search
 * results.
 */
package app.workout.editor.adapter;

import android.content.Intent;

import app.core.list.ListItem;
import app.goal.Goal;
import app.workout.editor.days.WorkoutEditorImageItem;
import app.workout.editor.days.WorkoutEditorParams;

import java.util.List;

public interface WorkoutEditorView {
    void showLoading();

    void hideLoader();

    void showErrorCode(int type);

    int getWorkoutId();

    int getCurrentPage();

    WorkoutEditorParams getWorkout();

    void showContent();

    void closeScreen();

    /**
     * Name and description each pair a getter with an error method taking a message string, and
     * only the name also has a setter.
     */
    String getName();

    void showNameError(String message);

    void setName(String name);

    String getDescription();

    void showDescriptionError(String message);

    void hideKeyboard();

    void setSearchResults(List<Goal> results);

    void scrollToPosition(int position);

    void setAdapterItems(List<ListItem> items);

    /**
     * Refreshes count items beginning at start, as opposed to notifyDataSetChanged, which
     * refreshes the whole list.
     */
    void updateItemRange(int start, int count);

    void notifyDataSetChanged();

    int getSelectedCount();

    void removeItemAt(int position);

    int getItemCount();

    void showConfirmDialog();

    void showEmptyState();

    void refreshList();

    void showItemAt(int handledPosition);

    void setCount(int count);

    void showSaveButton();

    void setWorkoutImages(List<WorkoutEditorImageItem> value);

    void setTitle(String activityName);

    void startActivityForResult(Intent intent, int requestCode);

    boolean hasChanges();

    void showDiscardDialog();

    void showImagePicker();

    void onRefresh();

    /**
     * Accepts a list of any WorkoutEditorImageItem subtype, so callers do not need to copy into a
     * List<WorkoutEditorImageItem>.
     */
    void updateImages(List<? extends WorkoutEditorImageItem> value);

    void setPosition(int position);

    void onSaveCompleted();

    void setImageIndex(int selectedImageIndex);

    void addAdapterItems(List<ListItem> items);

    void hideEmptyState();

    void showList();

    void hideList();

    /** Shows the activities of the selected day. */
    void setItems(List<ListItem> items);

    void setDayTitle(String title);

    void onDayAdded();

    void onPlanSaved();

    void showRenameDialog(List<String> dayNames);

    void showDaysDialog(List<String> dayNames);

    void showEditOptions(List<DayOption> options);

    void setAudience(int position);

    int getAudiencePosition();
}
