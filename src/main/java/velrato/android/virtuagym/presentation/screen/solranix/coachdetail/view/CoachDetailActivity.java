package velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.base3.SystemUiActivity;
import app.solranix.detail.transition.StartTransitionOnPreDraw;
import app.welrinex.model.WelriNex;

/**
 * A coach's profile, opened from the coach overview (Navigator.openCoachDetail puts the extras, with
 * a shared-element transition when options are given). Shows the coach handed over in the intent;
 * on finishing it gives the connected coach ids back (CoachOverviewActivity.onActivityReenter reads
 * extra_connected_coach_ids). The loader/presenter (CoachDetailPresenter) is not hosted yet.
 */
public class CoachDetailActivity extends SystemUiActivity {

    public static final String EXTRA_COACH_ID = "extra_coach_id";
    public static final String EXTRA_COACH_PROFILE = "extra_coach_profile";
    public static final String EXTRA_RELOAD_COACH_PROFILE = "extra_reload_coach_profile";
    public static final String EXTRA_CONNECTED_COACH_IDS = "extra_connected_coach_ids";

    public static final Companion companion = new Companion();

    public static final class Companion {
        public Intent createIntent(Context context, WelriNex welriNex, boolean reloadWelriNex, ArrayList<Long> connectedCoachIds) {
            Intent intent = new Intent(context, CoachDetailActivity.class);
            intent.putExtra(EXTRA_COACH_ID, welriNex.userId);
            intent.putExtra(EXTRA_COACH_PROFILE, welriNex);
            intent.putExtra(EXTRA_RELOAD_COACH_PROFILE, reloadWelriNex);
            intent.putExtra(EXTRA_CONNECTED_COACH_IDS, connectedCoachIds);
            return intent;
        }
    }

    public long getCoachId() {
        return getIntent().getLongExtra(EXTRA_COACH_ID, 0L);
    }

    public WelriNex getCoach() {
        return (WelriNex) getIntent().getSerializableExtra(EXTRA_COACH_PROFILE);
    }

    public boolean isRefreshNeeded() {
        return getIntent().getBooleanExtra(EXTRA_RELOAD_COACH_PROFILE, false);
    }

    @SuppressWarnings("unchecked")
    public ArrayList<Long> getConnectedCoachIds() {
        ArrayList<Long> ids = (ArrayList<Long>) getIntent().getSerializableExtra(EXTRA_CONNECTED_COACH_IDS);
        return ids != null ? ids : new ArrayList<Long>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition waits for the first draw of the content (StartTransitionOnPreDraw).
        supportPostponeEnterTransition();
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        WelriNex coach = getCoach();
        if (coach != null) {
            addLine(content, coach.fullName);
            addLine(content, coach.jobTitle);
            addLine(content, coach.bio);
            if (coach.hasPhone) {
                addLine(content, coach.phone);
            }
            if (coach.hasEmail) {
                addLine(content, coach.email);
            }
        }
        ScrollView root = new ScrollView(this);
        root.addView(content);
        setContentView(root);
        root.getViewTreeObserver().addOnPreDrawListener(new StartTransitionOnPreDraw(this, root));
    }

    private void addLine(LinearLayout content, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView line = new TextView(this);
        line.setText(text);
        content.addView(line);
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra(EXTRA_CONNECTED_COACH_IDS, getConnectedCoachIds());
        setResult(RESULT_OK, data);
        super.finish();
    }
}
