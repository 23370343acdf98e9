package app.coach.signup.focus;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;

import app.base3.SystemUiActivity;
import app.welrinex.model.WelriNex;

/**
 * The coach's own profile after signup (Navigator.openCoachSignupFocus, request code 12): the
 * profile comes as JSON under EXTRA_COACH_PROFILE, or is absent for a new coach. The profile
 * editor (app.coach.profile.presenter.WelriNexPresenter, the focus package's listeners) is not
 * hosted yet: the screen shows the profile it was given.
 */
public class CoachSignupFocusActivity extends SystemUiActivity {

    public static final String EXTRA_COACH_PROFILE = "extra_coach_profile";

    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    /** The profile handed over by the caller, or null when none was sent. */
    public WelriNex getCoachProfile() {
        String json = getIntent().getStringExtra(EXTRA_COACH_PROFILE);
        return json != null ? new Gson().fromJson(json, WelriNex.class) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(this);
        content.setOrientation(LinearLayout.VERTICAL);
        WelriNex coach = getCoachProfile();
        if (coach != null) {
            addLine(content, coach.firstName);
            addLine(content, coach.lastName);
            addLine(content, coach.jobTitle);
            addLine(content, coach.bio);
        }
        ScrollView root = new ScrollView(this);
        root.addView(content);
        setContentView(root);
    }

    private void addLine(LinearLayout content, String text) {
        if (text == null || text.length() == 0) {
            return;
        }
        TextView line = new TextView(this);
        line.setText(text);
        content.addView(line);
    }
}
