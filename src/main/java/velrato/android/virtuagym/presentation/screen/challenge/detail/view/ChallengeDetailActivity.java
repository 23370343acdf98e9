package velrato.android.virtuagym.presentation.screen.challenge.detail.view;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The detail screen of one challenge, opened by Navigator.openChallengeDetail with the challenge id
 * (extra_challenge_id) and, when the caller has it, the whole challenge (extra_challenge). The
 * challenge detail presenter (app.challenge.detail.*) is not hosted here yet: the screen shows the
 * challenge it was opened for.
 */
public class ChallengeDetailActivity extends AppCompatActivity {

    public static final String EXTRA_CHALLENGE_ID = "extra_challenge_id";

    /** Navigator reads this (its intent is built by Navigator itself). */
    public static final Companion companion = new Companion();

    public static final class Companion {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        app.challenge.mapper.Challenge challenge = (app.challenge.mapper.Challenge) getIntent().getSerializableExtra("extra_challenge");
        long challengeId = getIntent().getLongExtra(EXTRA_CHALLENGE_ID, 0L);
        text.setText(challenge != null ? challenge.name : String.valueOf(challengeId));
        setContentView(text);
    }
}
