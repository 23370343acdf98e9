package velrato.android.virtuagym.presentation.screen.activity.browser.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The activity browser, opened by Navigator.openActivityBrowser for result (request 31) with the
 * activity flow config and the browser options as extras. The browser list and filters
 * (app.browser.*) are not hosted here yet: the screen shows the query it was opened with.
 */
public class ActivityBrowserActivity extends AppCompatActivity {

    public static final String EXTRA_ACTIVITY_FLOW_CONFIG = "extra_activity_flow_config";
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
