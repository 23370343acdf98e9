package velrato.android.ui.activity.presentation.screen.activity.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

import activity.editable.ActivityEditableData;
import activity.weight.WeightedActivity;
import app.activity.editor.strength.ui.RemoveExtraRowsRunnable;
import app.activity.editor.strength.ui.StrengthSetRowView;

/**
 * The activity editor's sets: one StrengthSetRowView per set of the edited data, in order. Rows
 * are rebound in place when the data changes; rows beyond the set count are removed after the
 * update (RemoveExtraRowsRunnable).
 */
public class ActivityEditorStrengthView extends LinearLayout {

    public ActivityEditableData data;

    public ActivityEditorStrengthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setData(ActivityEditableData data, StrengthSetRowView.SetRowListener listener) {
        // The rows hold the set list they were made with, so another list needs new rows.
        if (this.data != null && this.data.getSets() != data.getSets()) {
            removeAllViews();
        }
        this.data = data;
        List<WeightedActivity> sets = data.getSets();
        for (int i = 0; i < sets.size(); i++) {
            View child = getChildAt(i);
            if (child instanceof StrengthSetRowView) {
                ((StrengthSetRowView) child).bindSet(i);
            } else {
                addView(new StrengthSetRowView(getContext(), i, sets, data.getDefinition().getUsesWeights(), listener));
            }
        }
        post(new RemoveExtraRowsRunnable(this));
    }
}
