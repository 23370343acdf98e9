/*
 * Drives the coach profile editor end to end against the stub server. A stored coach account signs
 * in, and the account tab's navigation card opens the editor. The add-product dialog fills the
 * products list, and saving posts the profile, which the coach overview and detail then read back.
 * The helpers need a fixed order: putCoachAnn before StartApp.signIn, and openCoachProfile only
 * with the signed-in home activity. addProduct returns its dialog so a test can check whether a
 * bad price kept it open.
 */
package app.coach;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.coach.signup.focus.CoachSignupFocusActivity;
import app.deeplink.StartCoreJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.solranix.coachdetail.view.CoachDetailActivity;
import velrato.android.virtuagym.presentation.widget.bottomnavigation.BottomNavigationBar;
import velrato.android.virtuagym.pro.pft.R;

/** The coach adds a product in her profile editor; saved with the profile, it shows on her detail's products card. */
@RunWith(RobolectricTestRunner.class)
public class CoachProductsJobsTest extends StubServerTest {

    @Test
    public void aProductAddedInTheEditorShowsOnTheCoachsProductsCard() throws Exception {
        putCoachAnn();
        Activity home = StartApp.signIn(server);
        // The cast holds only while the server has no coach profile for Ann; with one stored, the
        // same row opens her detail instead.
        CoachSignupFocusActivity editor = (CoachSignupFocusActivity) openCoachProfile(home);
        ((EditText) editor.findViewById(R.id.job_title)).setText("Personal trainer");
        ((EditText) editor.findViewById(R.id.bio)).setText("Lifting and moving well.");

        // A whole-number price passes the dialog's check, so the product is listed at once, before
        // any save.
        addProduct(editor, "Boxing class", "25");
        assertTrue(StartApp.texts(editor.findViewById(R.id.products)).contains("Boxing class"));

        // Saving posts the whole profile once. Waiting on the child count of coach_profiles makes
        // sure the request reached the stub before its body is read. The products travel inside
        // that same body as an array of objects with a name.
        editor.findViewById(R.id.save_button).performClick();
        StartApp.waitFor(() -> server.children("/api/v1/coach_profiles").size() == 1);
        JsonObject sent = server.children("/api/v1/coach_profiles").get(0).getAsJsonObject();
        assertEquals("Boxing class", sent.getAsJsonArray("products").get(0).getAsJsonObject().get("name").getAsString());
        // Waiting until the editor finishes means the overview below opens only after the editor
        // has left the screen.
        StartApp.waitFor(editor::isFinishing);

        Activity overview = StartCoreJobsTest.openNotification(server, home, "Meet the coaches", "app://open/fitness/solranix");
        RecyclerView coaches = overview.findViewById(R.id.coach_list);
        // The overview fills its list asynchronously, so the test waits for Ann Lee, built from
        // the stored first and last name, before opening the first row.
        StartApp.waitFor(() -> StartApp.shown(coaches).contains("Ann Lee"));
        CoachDetailActivity detail = CoachConnectJobsTest.openFirstCoach(overview);
        // The products card shows the product only once the posted profile is stored. The
        // assertion repeats the wait's check, with the card's texts as its failure message.
        StartApp.waitFor(() -> StartApp.texts(detail.productsCard).contains("Boxing class"));
        assertTrue(StartApp.texts(detail.productsCard).toString(), StartApp.texts(detail.productsCard).contains("Boxing class"));
    }

    @Test
    public void aPriceThatIsNoNumberKeepsTheProductDialogOpen() throws Exception {
        putCoachAnn();
        Activity editor = openCoachProfile(StartApp.signIn(server));
        // A lone "." is no number, so OK leaves the dialog open and nothing reaches the products
        // list.
        AlertDialog dialog = addProduct(editor, "Boxing class", ".");
        assertTrue(dialog.isShowing());
        assertFalse(StartApp.texts(editor.findViewById(R.id.products)).contains("Boxing class"));
    }

    /** Ann, a coach of club 5, whom the server holds as an account. */
    void putCoachAnn() {
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\",\"user\":{\"user_id\":7,"
                + "\"email\":\"ann@example.com\",\"username\":\"ann\",\"firstname\":\"Ann\",\"lastname\":\"Lee\",\"activated\":1,\"coach_clubs\":[5],\"clubs\":[5],\"selected_metrics\":[],"
                + "\"club_members\":[{\"club_id\":5,\"member_id\":41}]}}"));
    }

    /** Fills the editor's add-product dialog and taps OK; returns the dialog. */
    static AlertDialog addProduct(Activity editor, String name, String price) {
        // Idling the main looper lets the click build and show the dialog before it is fetched as
        // the latest dialog.
        editor.findViewById(R.id.add_product).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_product_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.input_product_price)).setText(price);
        // The second idle runs the OK handler, which either adds the product and closes the dialog
        // or leaves it showing.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    /** The account tab's navigation card's "Coach profile": the editor while the server holds no coach profile of the coach, else her detail. */
    static Activity openCoachProfile(Activity home) throws Exception {
        BottomNavigationBar bar = home.findViewById(R.id.bottom_navigation);
        // The account tab is the bar's last item.
        bar.setCurrentItem(bar.getItemsCount() - 1, true);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = CoachJobsTest.firstList(home.findViewById(R.id.navigation_card));
        // Laying out the list turns its rows into children, so getChildAt(2) finds the third row,
        // the Coach profile entry.
        CoachJobsTest.layout(rows);
        rows.getChildAt(2).performClick();
        // The next screen can start after the click returns, so the helper waits until Robolectric
        // records a started activity before StartApp.next hands it back.
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return StartApp.next(home);
    }
}
