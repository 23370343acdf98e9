package velrato.android.virtuagym.presentation.screen.workout.browser.main.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The workouts overview, opened by Navigator.openWorkoutOverview for result (request 22) with the day
 * to plan for (extra_selected_date, millis) and the search text (extra_prefilled_query). Its list
 * (workout.browser.*) is not hosted here yet: the screen shows the query it was opened with.
 */
public class WorkoutOverviewActivity extends AppCompatActivity {

    public static final String EXTRA_SELECTED_DATE = "extra_selected_date";
    public static final String EXTRA_PREFILLED_QUERY = "extra_prefilled_query";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        String query = getIntent().getStringExtra(EXTRA_PREFILLED_QUERY);
        text.setText(query != null ? query : "");
        setContentView(text);
    }
}
