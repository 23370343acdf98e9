package velrato.android.virtuagym.presentation.screen.challenge.overview.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The challenges overview, opened by Navigator.openChallengeOverview with the search text to start
 * with (extra_prefilled_query). Its list and search (app.challenge.overview.*) are not hosted here
 * yet: the screen shows the query it was opened with.
 */
public class ChallengeOverviewActivity extends AppCompatActivity {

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
