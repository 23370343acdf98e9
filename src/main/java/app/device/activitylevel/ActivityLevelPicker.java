/*
 * Shows every ActivityLevel value as a single-choice radio list with the current level checked,
 * and reports the picked value through ActivityLevelListener. The constructor builds one label per
 * level in enum order, so position i means levels.get(i) in both setupContent and onItemSelected.
 * The picker registers itself as the dialog's selection listener and forwards each pick to
 * listener2.
 */
package app.device.activitylevel;

import android.content.Context;

import app.onyx.ble.scale.ActivityLevel;
import app.ui.dialog3.RadioListDialog;

import velrato.android.virtuagym.pro.pft.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivityLevelPicker extends RadioListDialog implements RadioListDialog.SelectionListener {
    public final Context context;
    public ActivityLevelListener listener2;
    /**
     * Fixed enum order; the labels in items and every position lookup below depend on it.
     */
    public List<ActivityLevel> levels = Arrays.asList(ActivityLevel.values());
    public ActivityLevel selectedLevel;

    public ActivityLevelPicker(Context context, ActivityLevelListener listener) {
        super(context);
        this.context = context;
        this.listener2 = listener;

        List<String> items = new ArrayList<>();
        for (int i = 0; i < levels.size(); i++) {
            items.add(this.context.getString(levels.get(i).getActivityLevelResId()));
        }
        // selectedLevel has to be assigned before setupContent runs for its entry to be checked.
        this.items = items;

        setTitle(R.string.device_setting_activity_level);
        super.listener = this;
    }

    @Override
    public void setupContent() {
        super.setupContent();

        // Check the entry that matches the currently selected level
        if (selectedLevel != null) {
            for (int i = 0; i < levels.size(); i++) {
                // Matches by id rather than by reference; the loop does not stop at a match, so
                // levels sharing an id would all be checked.
                if (levels.get(i).getId() == selectedLevel.getId()) {
                    checkItem(i);
                }
            }
        }
    }

    @Override
    public void onItemSelected(int position) {
        listener2.onActivityLevelSelected(levels.get(position));
    }

    public interface ActivityLevelListener {
        void onActivityLevelSelected(ActivityLevel level);
    }
}
