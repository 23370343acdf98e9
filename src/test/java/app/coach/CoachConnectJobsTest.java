/*
 * Tests a member's view of a club coach: the coach detail's connect card, its contact card and its
 * error state. Most tests sign the member in, reach the coach overview through a notification deep
 * link, and open the first listed coach. The connect card's state is read through buttonText,
 * which idles the main looper first. Whether the connection exists is checked by the link's path
 * on the stub server. One test opens the coach's own profile from her account tab. The detail
 * reports the coaches connected while it was open in its result intent.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.deeplink.StartCoreJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view.CoachDetailActivity;
import velrato.android.virtuagym.presentation.screen.solranix.coachoverview.view.CoachOverviewActivity;
import velrato.android.virtuagym.presentation.widget.card.solranix.connecttocoach.view.ConnectDisconnectWithCoachCard;
import velrato.android.virtuagym.pro.pft.R;

/** A member connecting to a club coach and disconnecting again, from the coach overview's coach detail. */
@RunWith(RobolectricTestRunner.class)
public class CoachConnectJobsTest extends StubServerTest {

    /**
     * Path of the member-to-coach link on the stub server: present after connecting and absent
     * after disconnecting.
     */
    private static final String LINK = "/api/v1/club/5/member/41/coaches/90";
    /** Ann (user 7) is member 41 of club 5, where she coaches. */
    private static final String ANN = "{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,"
            + "\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[],"
            + "\"club_members\":[{\"club_id\":5,\"member_id\":41}]}}";

    @Test
    public void memberConnectsToACoachDisconnectsAndTheIdsGoBack() throws Exception {
        CoachDetailActivity detail = openFirstCoach(overviewListingCarl());
        assertNotNull(detail);

        ConnectDisconnectWithCoachCard card = detail.connectCard;
        // Waits for the not-connected label, so the profile has loaded before its bio and button
        // are checked.
        StartApp.waitFor(() -> buttonText(card).equals("Connect with Carl"));
        assertTrue(StartApp.texts(detail.getWindow().getDecorView()).toString(), StartApp.texts(detail.getWindow().getDecorView()).contains("Strength first."));
        assertEquals("Connect with Carl", buttonText(card));
        // The contact card lists the coach's e-mail; tapping it writes him one.
        RecyclerView contact = CoachJobsTest.firstList(detail.contactCard);
        // With an e-mail and no phone in the profile, the contact list has exactly one row.
        StartApp.waitFor(() -> StartApp.shown(contact).contains("E-mail"));
        assertEquals(List.of("E-mail"), StartApp.shown(contact));
        contact.getChildAt(0).performClick();
        // The tap starts a send intent whose recipient list begins with the coach's address from
        // the profile.
        Intent email = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertEquals("carl@example.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        // Each tap flips the card: connecting creates the link on the server, the next tap deletes
        // it.
        card.getBottomActionCard().performClick();
        StartApp.waitFor(() -> buttonText(card).equals("Disconnect from Carl"));
        assertNotNull(server.get(LINK));
        assertEquals(ConnectDisconnectWithCoachCard.CardState.CONNECTED_WITH_COACH, card.getState());

        card.getBottomActionCard().performClick();
        StartApp.waitFor(() -> buttonText(card).equals("Connect with Carl"));
        assertNull(server.get(LINK));
        assertEquals(ConnectDisconnectWithCoachCard.CardState.NOT_CONNECTED, card.getState());

        // Connected again before finishing; although the member connected twice in this detail,
        // the result lists coach 90 once.
        card.getBottomActionCard().performClick();
        StartApp.waitFor(() -> buttonText(card).equals("Disconnect from Carl"));
        // Finishing the detail sets the result intent read below.
        detail.finish();
        Intent result = shadowOf(detail).getResultIntent();
        // The extra is an ArrayList of Long member ids, so the coach's member id must be 90L, not
        // the int 90.
        assertEquals(List.of(90L), (ArrayList<?>) result.getSerializableExtra(CoachDetailActivity.EXTRA_CONNECTED_COACH_IDS));
    }

    /** Carl's profile with a phone number: the contact card lists it first, and a tap opens the dialer with it. */
    @Test
    public void theCoachsPhoneIsDialledFromTheContactCard() throws Exception {
        Activity overview = overviewListingCarl();
        // Replaces the profile before the detail opens, adding a phone number and leaving out the
        // e-mail.
        server.put("/api/v1/coach_profiles/90", JsonParser.parseString("{\"user_id\":190,\"member_id\":90,\"firstname\":\"Carl\",\"lastname\":\"Fit\","
                + "\"job_title\":\"Trainer\",\"gender\":\"m\",\"bio\":\"Strength first.\",\"phone\":\"555 0100\",\"skills\":[],\"products\":[]}"));
        RecyclerView contact = CoachJobsTest.firstList(openFirstCoach(overview).contactCard);
        StartApp.waitFor(() -> StartApp.shown(contact).contains("Phone"));
        // The phone row comes first, so child 0 is the phone.
        contact.getChildAt(0).performClick();
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial URI is the text tel: with a space, followed by the number as stored in the
        // profile.
        assertEquals("tel: 555 0100", dial.getDataString());
    }

    /** Ann's own coach profile, which her member is connected to, opened from her account tab: its card shows the connection. */
    @Test
    public void theCoachsProfileCardShowsHerConnection() throws Exception {
        // ANN makes user 7 a coach of club 5 and member 41 there.
        server.put("/accounts/ann@example.com", JsonParser.parseString(ANN));
        server.put("/api/v1/coach_profiles/41", JsonParser.parseString("{\"user_id\":7,\"member_id\":41,\"firstname\":\"Ann\",\"lastname\":\"Lee\","
                + "\"job_title\":\"Coach\",\"skills\":[],\"products\":[]}"));
        // Links member 41 to coach 41, so her own member is connected to her own coach profile.
        server.put("/api/v1/club/5/member/41/coaches/41", JsonParser.parseString("{\"coach_member_id\":41}"));

        // The result is cast because the helper returns a wider type; a different screen opening
        // fails the cast.
        CoachDetailActivity detail = (CoachDetailActivity) CoachProductsJobsTest.openCoachProfile(StartApp.signIn(server));
        StartApp.waitFor(() -> buttonText(detail.connectCard).equals("Disconnect from Ann"));
        assertEquals("Disconnect from Ann", buttonText(detail.connectCard));
        assertEquals(ConnectDisconnectWithCoachCard.CardState.CONNECTED_WITH_COACH, detail.connectCard.getState());
    }

    /** Carl's profile gone from the server when his detail loads it: the detail shows its error line instead. */
    @Test
    public void aCoachsDetailThatFailsToLoadShowsTheError() throws Exception {
        Activity overview = overviewListingCarl();
        // Removing the profile after the overview listed it makes the detail's own load fail.
        server.remove("/api/v1/coach_profiles/90");
        CoachDetailActivity detail = openFirstCoach(overview);
        StartApp.waitFor(() -> StartApp.texts(detail.getWindow().getDecorView()).contains("No network connection"));
        List<String> shown = StartApp.texts(detail.getWindow().getDecorView());
        // The error line must be shown and the bio must not be, so a half-loaded profile fails the
        // check.
        assertTrue(shown.toString(), shown.contains("No network connection") && !shown.contains("Strength first."));
    }

    /** Ann, member 41 of club 5, signed in and on the coach overview, which lists Carl (member 90), a coach there. */
    private Activity overviewListingCarl() throws Exception {
        server.put("/accounts/ann@example.com", JsonParser.parseString(ANN));
        String carl = "{\"user_id\":190,\"member_id\":90,\"firstname\":\"Carl\",\"lastname\":\"Fit\",\"job_title\":\"Trainer\",\"gender\":\"m\","
                + "\"bio\":\"Strength first.\",\"email\":\"carl@example.com\",\"skills\":[],\"products\":[]}";
        server.put("/api/v1/coach_profiles/90", JsonParser.parseString(carl));
        // The notification carries an app deep link; the assertion below checks that it resolves
        // to the coach overview.
        Activity overview = StartCoreJobsTest.openNotification(server, StartApp.signIn(server), "Meet the coaches", "app://open/fitness/solranix");
        assertEquals(CoachOverviewActivity.class, overview.getClass());
        RecyclerView coaches = overview.findViewById(R.id.coach_list);
        // Waiting for the name means the list has a first row that callers can tap.
        StartApp.waitFor(() -> StartApp.shown(coaches).contains("Carl Fit"));
        return overview;
    }

    /** Taps the overview's first coach and answers his detail. */
    static CoachDetailActivity openFirstCoach(Activity overview) throws Exception {
        // On a device the window's decor holds the status bar's background view, which the detail's
        // transition shares; Robolectric's decor has none, so the test puts it there.
        View statusBar = new View(overview);
        statusBar.setId(android.R.id.statusBarBackground);
        ((ViewGroup) overview.getWindow().getDecorView()).addView(statusBar);
        ((RecyclerView) overview.findViewById(R.id.coach_list)).getChildAt(0).performClick();
        // next returns the activity that the tap started; the cast fails if a different screen
        // opened.
        return (CoachDetailActivity) StartApp.next(overview);
    }

    private static String buttonText(ConnectDisconnectWithCoachCard card) {
        // Idling first lets pending card updates reach the views before their texts are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> texts = StartApp.texts(card.getBottomActionCard());
        // An empty text list yields an empty label, so waits compare strings instead of failing on
        // an index.
        return texts.isEmpty() ? "" : texts.get(0);
    }
}
