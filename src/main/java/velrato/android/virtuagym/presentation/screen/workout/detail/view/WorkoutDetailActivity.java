package velrato.android.virtuagym.presentation.screen.workout.detail.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The detail screen of one workout (plan definition), opened by Navigator.openWorkoutDetail for result
 * (request 22) with the plan's local id (extra_plan_definition_local_id) and the day it is opened for
 * (extra_selected_date, start of day in millis). The detail (app.workout.detail.*) is not hosted here
 * yet: the screen shows the plan it was opened for.
 */
public class WorkoutDetailActivity extends AppCompatActivity {

    public static final String EXTRA_PLAN_DEFINITION_LOCAL_ID = "extra_plan_definition_local_id";
    public static final String EXTRA_SELECTED_DATE = "extra_selected_date";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getLongExtra(EXTRA_PLAN_DEFINITION_LOCAL_ID, 0L)));
        setContentView(text);
    }
}
