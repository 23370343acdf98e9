/*
 * Walks the coach sign-up from the app's start against the stub server. Basic info goes on the
 * pager's first page and survey answers on its second, then the register button is tapped. The
 * test waits until the server's account record gains a coach club and checks the stored address,
 * first name and club name. It then clicks through the welcome steps until a coach home opens with
 * that club as the primary one.
 */
package velrato.android.virtuagym.presentation.screen.access;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.coach.selection.listener.RegisterCoachSurveyFragment;
import app.register.coach.view.RegisterCoachBasicInfoFragment;
import app.base2.BaseApplication;
import coach.home.CoachHomeActivity;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** Registering a new (coach) account from the access screen's sign-up, and the onboarding after it, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationJobsTest extends StubServerTest {
    @Test
    public void registersANewAccountThenItsOnboardingOpensTheHome() throws Exception {
        Activity signup = app.coach.CoachJobsTest.openCoachSignup();
        ViewPager card = signup.findViewById(R.id.register_coach_view_pager);
        // An animation being attached to the pager is used as the signal that the register card
        // has come in, before any of its pages are touched.
        StartApp.waitFor(() -> card.getAnimation() != null);
        // Gives the pager an exact 1000 by 2000 pixel measure and a layout at that size, so it has
        // a real size before its pages' views are looked up and filled.
        card.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        card.layout(0, 0, 1000, 2000);
        // page() finds the fragment by its class in the activity's fragment list, not by pager
        // position.
        View basicInfo = page(signup, RegisterCoachBasicInfoFragment.class);
        ((TextView) basicInfo.findViewById(R.id.first_name)).setText("Ann");
        ((TextView) basicInfo.findViewById(R.id.last_name)).setText("Coach");
        ((TextView) basicInfo.findViewById(R.id.business_name)).setText("Ann's Gym");
        ((TextView) basicInfo.findViewById(R.id.phone_number)).setText("0612345678");
        basicInfo.findViewById(R.id.next_button).performClick();
        // Index 1 is the pager's second page; the survey fragment is looked up only once the pager
        // has moved there.
        StartApp.waitFor(() -> card.getCurrentItem() == 1);
        View survey = page(signup, RegisterCoachSurveyFragment.class);
        // One answer for each survey question (client size, physical location, coaching type),
        // each clicked once in this order.
        for (int id : new int[]{R.id.client_size_4_till_10_button, R.id.physical_location_yes_button, R.id.nutrition_coaching_button}) {
            survey.findViewById(id).performClick();
        }
        survey.findViewById(R.id.register_button).performClick();
        // Registered, then the new coach's own club made (its login sync follows).
        StartApp.waitFor(() -> server.get("/accounts/new@example.com") != null
                && server.get("/accounts/new@example.com").getAsJsonObject().getAsJsonObject("user").has("coach_clubs"));
        // Lets the syncs that follow the club's creation finish before the screen's state is
        // checked.
        StartApp.awaitSyncs();
        // The account is ready: the register card leaves and the welcome steps' button comes in.
        View steps = signup.findViewById(R.id.bottom_content);
        StartApp.waitFor(() -> steps.getVisibility() == View.VISIBLE);

        // The public IP was asked first (the stand-in answers the caller's address), then the account registered with it.
        JsonObject account = server.get("/accounts/new@example.com").getAsJsonObject();
        assertEquals("127.0.0.1", account.get("ipaddress").getAsString());
        JsonObject user = account.getAsJsonObject("user");
        assertEquals("Ann", user.get("firstname").getAsString());
        // The first coach club's id is used twice: to read that club's name from the server, and
        // at the end to compare with the stored primary club.
        long club = user.getAsJsonArray("coach_clubs").get(0).getAsLong();
        assertEquals("Ann's Gym", server.get("/api/v0/club/" + club).getAsJsonObject().get("name").getAsString());
        assertEquals(View.VISIBLE, steps.getVisibility());

        // The onboarding after the first sign-in: the welcome steps, whose last "next" opens the home (a coach's).
        for (int step = 0; step < 10 && shadowOf(signup).peekNextStartedActivity() == null; step++) {
            signup.findViewById(R.id.next_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        Activity home = StartApp.next(signup);
        // Follows at most 3 further starts, since the first activity opened may hand on to another
        // before the coach home is reached.
        for (int hop = 0; hop < 3 && shadowOf(home).peekNextStartedActivity() != null; hop++) home = StartApp.next(home);
        assertEquals(CoachHomeActivity.class, home.getClass());
        assertEquals(club, BaseApplication.appPrefs.getPrimaryClubId());
    }

    /**
     * Returns the root view of the first attached fragment that is an instance of the given class.
     * Optional.get throws NoSuchElementException when no such fragment is attached, so the test
     * fails there.
     */
    private static View page(Activity signup, Class<?> page) {
        return ((FragmentActivity) signup).getSupportFragmentManager().getFragments().stream()
                .filter(page::isInstance).findFirst().get().getView();
    }
}
