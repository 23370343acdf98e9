/*
 * Tests that switching on the member onboarding's Google Fit step fills the later height and
 * weight steps from Google Fit's body history. The test first stores a signed-in Google account
 * with the fitness read scopes, grants two permissions and adds one height and one weight point to
 * HistoryClient.testStore. It then uses WorkoutJobsTest.toTheGoogleFitStep to reach the Fit step
 * and taps the switch. Next, it checks that the two values show on the next two pages. All of this
 * setup must be in place before the switch is tapped, because the tap is what reads the history.
 */
package app.workout.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.Storage;
import com.google.android.gms.fitness.HistoryClient;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Value;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.userprofile.UserProfileManager;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The onboarding's Google Fit step switched on: the body history that Google Fit holds fills the height and weight steps. */
@RunWith(RobolectricTestRunner.class)
public class GoogleFitIntakeJobsTest extends StubServerTest {

    @After
    public void clearHistory() {
        // HistoryClient.testStore is reached statically, so it is cleared after each test to keep
        // this test's height and weight out of the next test.
        HistoryClient.testStore.clear();
    }

    @Test
    public void theGoogleFitStepSwitchedOnFillsTheHeightAndWeightSteps() throws Exception {
        // The user allows the permissions and signed in to Google with the Fit scopes before (the account stored as the
        // sign-in screen stores it); Google Fit holds a height of 1.76 m and a weight of 71.5 kg.
        Application app = RuntimeEnvironment.getApplication();
        // Both permissions are granted up front, so the tap on the switch finds them already
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACTIVITY_RECOGNITION);
        // The saved account includes the fitness.body.read scope, which is the Fit scope that
        // covers height and weight.
        Storage.getInstance(app).saveDefaultGoogleSignInAccount(GoogleSignInAccount.zaa("{\"expirationTime\":\"9999999999\",\"obfuscatedIdentifier\":\"anna\","
                + "\"grantedScopes\":[\"https://www.googleapis.com/auth/fitness.location.read\",\"https://www.googleapis.com/auth/fitness.activity.read\","
                + "\"https://www.googleapis.com/auth/fitness.body.read\"]}"), GoogleSignInOptions.DEFAULT_SIGN_IN);
        // The data point times are given in nanoseconds, so the current millisecond clock is
        // converted; for example 1,000 ms becomes 1,000,000,000 ns.
        long now = TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis());
        HistoryClient.testStore.add(new DataPoint(DataType.TYPE_HEIGHT, now, now, Map.of(Field.FIELD_HEIGHT, new Value(Field.FORMAT_FLOAT, 1.76f))));
        HistoryClient.testStore.add(new DataPoint(DataType.TYPE_WEIGHT, now, now, Map.of(Field.FIELD_WEIGHT, new Value(Field.FORMAT_FLOAT, 71.5f))));

        Activity onboarding = WorkoutJobsTest.toTheGoogleFitStep(server);
        onboarding.findViewById(R.id.google_fit_switch_container).performClick();
        // The weight is compared exactly; 71.5 is exactly representable as a float, so the stored
        // value can equal it.
        StartApp.waitFor(() -> new UserProfileManager().getUserWeight().getValue() == 71.5f);

        ViewPager2 pager = onboarding.findViewById(R.id.view_pager);
        View next = onboarding.findViewById(R.id.primary_button);
        next.performClick();
        // Page 6 is the height step, and its centimetre field shows the 1.76 m height as 1.76 ×
        // 100 = 176.
        WorkoutJobsTest.onPage(pager, 6, () -> onboarding.findViewById(R.id.cm_input) != null);
        assertEquals("176", ((EditText) onboarding.findViewById(R.id.cm_input)).getText().toString());
        next.performClick();
        WorkoutJobsTest.onPage(pager, 7, () -> onboarding.findViewById(R.id.weight_input) != null);
        assertEquals("71.5", ((EditText) onboarding.findViewById(R.id.weight_input)).getText().toString());
        StartApp.awaitSyncs();
    }
}
