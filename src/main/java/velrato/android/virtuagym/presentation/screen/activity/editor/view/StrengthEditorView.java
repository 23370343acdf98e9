/*
 * A vertical strip of strength editor controls, inflated from its own layout in the constructor.
 * setUp must run before the controls are used, since it is what stores the presenter and wires
 * them. It fills the set-type slider from the presenter's editable data and hooks the slider and
 * the complete button to listeners built with this view.
 */
package velrato.android.virtuagym.presentation.screen.activity.editor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.Arrays;

import app.activity.editor.presenter.StrengthEditorPresenter;
import app.core.view.ViewUtils;
import app.editor.listeners.StrengthCompleteClickListener;
import app.editor.listeners.StrengthSliderListener;
import velrato.android.common.presentation.widget.slider.SliderView;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The activity editor's strength actions: a slider that picks the sets' type (reps or time, StrengthSliderListener)
 * and the complete action (StrengthCompleteClickListener), both handled by the editor's presenter.
 */
public class StrengthEditorView extends LinearLayout {

    /**
     * Null until setUp runs; getPresenter hands it out as it is, so it can still be null then.
     */
    public StrengthEditorPresenter presenter;

    public StrengthEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        ViewUtils.inflate(this, R.layout.view_strength_editor, true);
    }

    public static StrengthEditorPresenter getPresenter(StrengthEditorView view) {
        return view.presenter;
    }

    public void setUp(StrengthEditorPresenter presenter) {
        this.presenter = presenter;
        SliderView slider = findViewById(R.id.strength_set_type_slider);
        // The options are ordered reps (index 0), then time (index 1), and the set type's ordinal
        // picks the preselected one; a set type of ordinal 1 starts on time.
        slider.setOptions(Arrays.asList(R.string.editor_set_type_reps, R.string.editor_set_type_time), presenter.activityEditableData.getSetType().ordinal());
        slider.setListener(new StrengthSliderListener(this));
        // The listener is built with this view, and its invoke serves as the click handler.
        findViewById(R.id.strength_complete).setOnClickListener(new StrengthCompleteClickListener(this)::invoke);
    }
}
