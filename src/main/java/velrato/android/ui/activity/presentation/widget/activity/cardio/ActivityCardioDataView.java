/*
 * Inflates the cardio layout, fills its duration, calories, distance and speed texts from the
 * presenter's activity, and gives each of five value views a click listener that carries that
 * view's position. setPresenter links view and presenter both ways and draws at once, and the
 * presenter can redraw later through showActivity.
 */
package velrato.android.ui.activity.presentation.widget.activity.cardio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

import activity.plan.Activity;
import app.activity.player.presentation.CardioDataPresenter;
import unnamed.CardioDataClickListener;
import velrato.android.virtuagym.pro.pft.R;

/**
 * An activity's cardio values (duration, calories, distance, speed, heart rate); a tap on one
 * opens its picker (CardioDataClickListener with the value's index).
 */
public final class ActivityCardioDataView extends LinearLayout implements CardioDataPresenter.View {
    private CardioDataPresenter presenter;

    public ActivityCardioDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        View.inflate(context, R.layout.view_activity_cardio_data, this);
        // The array order fixes the index a tap reports: duration 0, calories 1, distance 2, speed
        // 3, heart rate 4. Reordering it changes which value a tap names.
        int[] values = {R.id.cardio_duration, R.id.cardio_calories, R.id.cardio_distance, R.id.cardio_speed, R.id.cardio_heart_rate};
        for (int i = 0; i < values.length; i++) {
            findViewById(values[i]).setOnClickListener(new CardioDataClickListener(i, this));
        }
    }

    public CardioDataPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(CardioDataPresenter presenter) {
        this.presenter = presenter;
        presenter.view = this;
        // Reads the activity at once, so the presenter must already hold its activity info when it
        // is set.
        showActivity(presenter.getActivityInfo().activity);
    }

    @Override
    public void showActivity(Activity activity) {
        // Minutes do not wrap at the hour, so 3725 seconds shows as 62:05. Locale.US keeps a dot
        // as the decimal separator in every locale.
        int seconds = activity.duration.totalSeconds();
        ((TextView) findViewById(R.id.cardio_duration)).setText(String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60));
        ((TextView) findViewById(R.id.cardio_calories)).setText(getResources().getString(R.string.cardio_data_kcal, activity.kcal));
        ((TextView) findViewById(R.id.cardio_distance)).setText(String.format(Locale.US, "%.1f", activity.distance.value));
        ((TextView) findViewById(R.id.cardio_speed)).setText(String.format(Locale.US, "%.1f", activity.speed.value));
    }
}
