package velrato.android.virtuagym.presentation.screen.workout.schedule.view;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that schedules a workout over a date range, opened by WorkoutDetailPresenter for result
 * (request 22) with extra_plan_definition_local_id, extra_workout_start_date and
 * extra_workout_user_weights. Its views and ScheduleWorkoutPresenter (app.workout.schedule) are not
 * hosted here yet (the club part's screen).
 */
public class ScheduleWorkoutActivity extends AppCompatActivity {
}
