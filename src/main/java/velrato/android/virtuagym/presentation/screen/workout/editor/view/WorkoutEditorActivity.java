package velrato.android.virtuagym.presentation.screen.workout.editor.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The workout editor, opened by Navigator.openWorkoutEditor for result (request 16) with its
 * construction parameters (extra_construction_parameters: WorkoutEditorParams) and whether the
 * workout is new (extra_is_new_workout). The editor (app.workout.editor.*) is not hosted here yet.
 */
public class WorkoutEditorActivity extends AppCompatActivity {

    public static final String EXTRA_CONSTRUCTION_PARAMETERS = "extra_construction_parameters";
    public static final String EXTRA_IS_NEW_WORKOUT = "extra_is_new_workout";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getBooleanExtra(EXTRA_IS_NEW_WORKOUT, false)));
        setContentView(text);
    }
}
