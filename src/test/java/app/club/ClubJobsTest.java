package app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import com.google.android.gms.maps.model.LatLng;
import maps.PlainMapView;
import velrato.android.virtuagym.presentation.screen.club.detail.view.location.ClubLocationCard;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.base2.BaseApplication;
import app.core.view.ViewUtils;
import app.di.component.AppComponentImpl;
import app.pro.club.webview.ProAuthWebViewClient;
import server.ApiStubServer;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
import velrato.android.virtuagym.presentation.screen.club.switcher.view.ClubSwitcherActivity;
import velrato.android.virtuagym.presentation.screen.pro.club.BecomeProPlatformActivity;
import velrato.android.virtuagym.pro.pft.R;

/**
 * The club jobs from the member home: a member of two clubs signs in, the clubs are downloaded and
 * the app is started again (its launcher is the member home). The Me tab's club card opens the
 * club's detail; the Club tab's switcher lists the member's clubs and picking the other one makes
 * it the primary club.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        server.put("/api/v0/club/5", club(5, "Harbour Gym", "desk@harbour.example"));
        server.put("/api/v0/club/9", club(9, "Hill Fitness", "hello@hill.example"));
        server.put("/accounts/ann@example.com", JsonParser.parseString("{\"email\":\"ann@example.com\",\"password\":\"secret1\","
                + "\"user\":{\"user_id\":7,\"email\":\"ann@example.com\",\"username\":\"ann\",\"activated\":1,"
                + "\"coach_clubs\":[5,9],\"clubs\":[5,9],\"selected_metrics\":[]}}"));
    }

    public static JsonElement club(int id, String name, String email) {
        return JsonParser.parseString("{\"id\":" + id + ",\"name\":\"" + name + "\",\"url_id\":\"club" + id + "\",\"domain\":\"club" + id
                + ".example\",\"lang\":\"en\",\"country_code\":\"NL\",\"street_name\":\"Quay " + id + "\",\"formatted_address\":\"Quay "
                + id + ", Leiden\",\"android_application_id\":\"\",\"ios_app_id\":\"\",\"email\":\"" + email + "\",\"timestamp_edit\":1,"
                + "\"gps_location\":{\"lat\":52.16,\"lng\":4.49},\"features\":{\"enable_schedule\":true}}");
    }

    private static void settle() throws Exception {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Signs in and downloads the member's clubs (the app's club sync), waiting for it. */
    static void signInAndSyncClubs(ApiStubServer server) throws Exception {
        StartApp.signIn(server);
        java.util.concurrent.atomic.AtomicBoolean synced = new java.util.concurrent.atomic.AtomicBoolean();
        ((AppComponentImpl) ViewUtils.getAppGraph()).createClubSyncTask().runSync().subscribe(n -> synced.set(true), e -> synced.set(true));
        StartApp.waitFor(synced::get);
    }

    /** Signs in, downloads the clubs and starts the app again on a home tab. */
    private Activity memberHomeOnTab(int tab) throws Exception {
        signInAndSyncClubs(server);
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(tab, false);
        settle();
        return home;
    }

    /** The Me tab's club card opens the club's detail. */
    private Activity openClubDetail() throws Exception {
        Activity home = memberHomeOnTab(4);
        home.findViewById(R.id.club_account_view).findViewById(R.id.club_details_container).performClick();
        Activity detail = StartApp.next(home);
        settle();
        return detail;
    }

    @Test
    public void clubCardOpensTheClubDetail() throws Exception {
        Activity detail = openClubDetail();

        assertEquals(ClubDetailActivity.class, detail.getClass());
        List<String> texts = StartApp.texts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Harbour Gym"));
        assertTrue(texts.toString(), texts.contains("Quay 5, Leiden"));
        // The location card's map (ClubMapPresenter) is on the club, with the club's marker.
        ClubLocationCard location = detail.findViewById(R.id.location_card);
        StartApp.waitFor(() -> location.getPresenter().googleMap != null);
        assertEquals(new LatLng(52.16, 4.49), location.getPresenter().googleMap.getCameraPosition().target);
        assertEquals("Harbour Gym", ((PlainMapView) detail.findViewById(R.id.map)).markers.get(0).getTitle());
    }

    /** Today's opening period from midnight with no end given: the Me tab's club card shows the club open all day. */
    @Test
    public void aDayOpenFromMidnightWithNoEndIsOpenAllDay() throws Exception {
        int day = java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_WEEK);
        com.google.gson.JsonObject club = club(5, "Harbour Gym", "desk@harbour.example").getAsJsonObject();
        club.add("opening_periods", JsonParser.parseString("[{\"day\":" + (day == java.util.Calendar.SUNDAY ? 7 : day - 1) + ",\"start\":\"00:00\",\"end\":\"\"}]"));
        server.put("/api/v0/club/5", club);
        View card = memberHomeOnTab(4).findViewById(R.id.club_account_view);
        StartApp.waitFor(() -> StartApp.texts(card).contains("Open 24 hours today"));
        assertTrue(StartApp.texts(card).toString(), StartApp.texts(card).contains("Open 24 hours today"));
    }

    @Test
    public void switcherMakesTheOtherClubPrimary() throws Exception {
        Activity home = memberHomeOnTab(1);

        home.findViewById(R.id.switch_club).performClick();
        Activity switcher = StartApp.next(home);
        settle();
        assertEquals(ClubSwitcherActivity.class, switcher.getClass());
        RecyclerView list = switcher.findViewById(R.id.list);
        assertEquals(2, list.getChildCount());
        View hill = list.getChildAt(1);
        assertTrue(StartApp.texts(hill).contains("Hill Fitness"));

        hill.findViewById(R.id.root).performClick();
        settle();

        assertEquals(9L, BaseApplication.appPrefs.getPrimaryClubId());
    }

    private static JsonElement credit(String name, int amount, boolean unlimited) {
        return JsonParser.parseString("{\"club_id\":5,\"member_id\":7,\"service_type\":\"class\",\"service_name\":\"" + name
                + "\",\"credit_amount\":" + amount + ",\"credit_unlimited\":" + unlimited + "}");
    }

    @Test
    public void meTabProductsCardListsTheCreditsAndOpensTheProductsPage() throws Exception {
        server.put("/api/v1/club/5/credit/1", credit("Spinning", 3, false));
        server.put("/api/v1/club/5/credit/2", credit("Aqua", 0, false));
        server.put("/api/v1/club/5/credit/3", credit("Boxing", 1, true));
        Activity home = memberHomeOnTab(4);

        View card = home.findViewById(R.id.my_products_view);
        StartApp.waitFor(() -> StartApp.texts(card).contains("Spinning"));
        // By name, those without credits last; unlimited credits read as infinity.
        List<String> texts = StartApp.texts(card);
        assertTrue(texts.toString(), texts.indexOf("Boxing") < texts.indexOf("Spinning") && texts.indexOf("Spinning") < texts.indexOf("Aqua"));
        assertTrue(texts.toString(), texts.contains("\u221e") && texts.contains("3x") && texts.contains("0x"));

        card.findViewById(R.id.products_card).performClick();
        android.content.Intent opened = shadowOf(home).getNextStartedActivity();
        assertTrue(String.valueOf(opened), android.net.Uri.decode(opened.toUri(0)).contains("myservices/products"));
    }

    private static View withText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the club detail contact card's item of that text. */
    private static void tapItem(Activity detail, String text) {
        View item = withText(detail.findViewById(R.id.contact_card), text);
        while (!item.hasOnClickListeners()) item = (View) item.getParent();
        item.performClick();
    }

    @Test
    public void clubDetailContactItemOffersTheClubsEmail() throws Exception {
        Activity detail = openClubDetail();
        tapItem(detail, "Contact");
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("Email", choice.getListView().getAdapter().getItem(0).toString());
        choice.getListView().performItemClick(null, 0, 0);
        android.content.Intent mail = shadowOf(detail.getApplication()).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_SEND, mail.getAction());
        assertEquals("desk@harbour.example", mail.getStringArrayExtra(android.content.Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void clubDetailScheduleItemOpensTheCoachsStaffSchedule() throws Exception {
        Activity detail = openClubDetail();
        tapItem(detail, "Schedule");
        Activity schedule = StartApp.next(detail);
        // This app's user is a coach: the item opens the staff schedule, the club's web schedule.
        assertEquals(velrato.android.virtuagym.presentation.screen.schedule.webview.ScheduleWebviewActivity.class, schedule.getClass());
    }

    @Test
    public void aClubCodeScannedFromTheHomesQrCardOpensItsScreen() throws Exception {
        Activity home = memberHomeOnTab(0);
        // The FAB offers the QR card only where Play services' barcode detector is operational
        // (HomeTabsInteractor.checkQrEligibility), which it is not under Robolectric: the card's own action here.
        ((velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity) home).openCard(app.home.tabs.HomeTab.QR_SCANNER);
        android.content.Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanner hands back the club's QR check-in link (result 4: a link, QrScannerResultHandler's deep link).
        shadowOf(home).receiveResult(scan, 4, new android.content.Intent()
                .putExtra(velrato.android.virtuagym.presentation.screen.scanner.QrCaptureActivity.EXTRA_QR_CONTENT, "/fitness/club/qrcheckin"));
        StartApp.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(velrato.android.virtuagym.presentation.screen.qrcodegenerator.view.QrCodeGeneratorActivity.class, StartApp.next(home).getClass());
    }

    /** The pro platform page, opened for a club's pro link: its web view clients answer basic auth with the stored account only from that link's host. */
    @Test
    public void proPlatformPageAnswersSignInOnlyFromTheProLinksHost() throws Exception {
        Activity home = StartApp.signIn(server);
        // A pro-platform club's pro link, as the club's data stores it.
        BaseApplication.appPrefs.prefs.edit().putString("primary_club.pro_link", "https://club5.example/pro").apply();
        home.startActivity(BecomeProPlatformActivity.createIntent(home));
        BecomeProPlatformActivity page = (BecomeProPlatformActivity) StartApp.next(home);
        WebView web = page.findViewById(R.id.pro_web_view);
        assertEquals("https://club5.example/pro", shadowOf(web).getLastLoadedUrl());

        // The page's server, then another host, ask for basic auth; the same through the screen's other client.
        List<String> answers = new ArrayList<>();
        for (WebViewClient client : new WebViewClient[] {shadowOf(web).getWebViewClient(), new ProAuthWebViewClient(page, page)}) {
            for (String host : new String[] {"club5.example", "other.example"}) {
                client.onReceivedHttpAuthRequest(web, new HttpAuthHandler() {
                    @Override public void proceed(String user, String password) { answers.add(host + " " + user + " " + password); }
                    @Override public void cancel() { answers.add(host + " cancelled"); }
                }, host, "Pro");
            }
        }
        assertEquals(Arrays.asList("club5.example ann@example.com secret1", "other.example cancelled",
                "club5.example ann@example.com secret1", "other.example cancelled"), answers);
    }
}
