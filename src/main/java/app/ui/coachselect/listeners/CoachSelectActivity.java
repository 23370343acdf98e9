package app.ui.coachselect.listeners;

import android.os.Bundle;
import android.widget.TextView;

import app.base3.SystemUiActivity;

/**
 * The coach's client picker (Navigator.openCoachSelect, request code 14; no extras). The listeners
 * beside it name the same screen ElriTecSelectActivity and drive app.ui.coachselect.ElriTecSelectPresenter
 * (search, paging, selected strip, DoneClickListener's result); those are not in the build yet, so
 * this host shows the empty picker and returns nothing (RESULT_CANCELED) when closed.
 */
public class CoachSelectActivity extends SystemUiActivity {

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        TextView empty = new TextView(this);
        setContentView(empty);
    }
}
