package velrato.android.virtuagym.presentation.screen.group.overview.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The community groups overview, opened by Navigator.openGroupOverview (no extras). Its list
 * (app.group.overview.*) is not hosted here yet.
 */
public class GroupOverviewActivity extends AppCompatActivity {


    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getTitle());
        setContentView(text);
    }
}
