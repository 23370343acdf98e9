package velrato.android.virtuagym.presentation.screen.group.detail.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The detail screen of one community group, opened by Navigator.openGroupDetail with the group id
 * (extra_group_id). The group stream and members are not hosted here yet: the screen shows the group
 * it was opened for.
 */
public class GroupDetailActivity extends AppCompatActivity {

    public static final String EXTRA_GROUP_ID = "extra_group_id";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(String.valueOf(getIntent().getIntExtra(EXTRA_GROUP_ID, 0)));
        setContentView(text);
    }
}
