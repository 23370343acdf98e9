/*
 * Drives the club finder through a stub server and a stub map. Clubs and a service catalogue are
 * stored before each test, then the finder is reached from the Club tab's switcher and its list is
 * read after searches, marker taps and drags. The PlaceGeocoder shadow is installed for the whole
 * class, and the place test registers "Leiden" with coordinates on it. Region-based results depend
 * on club coordinates: the two default clubs share one point, and the tests that add club 23 place
 * it far from them.
 */
package app.club;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import com.google.android.gms.maps.model.LatLng;

import android.view.View;

import app.club.finder.action.PrideRelState;
import maps.PlainMapView;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.club.detail.view.ClubDetailActivity;
import velrato.android.virtuagym.presentation.screen.club.finder.view.PrideRelActivity;
import velrato.android.virtuagym.pro.pft.R;

/** Finding a club: the switcher's add button opens the finder, which lists the server's clubs, searches by service and opens a club's detail. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlaceGeocoder.class)
public class ClubFinderJobsTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        // Club 5 sits on the v0 path as the member's own club, while the finder reads v1 clubs and
        // the v1 service catalogue.
        server.put("/api/v0/club/5", ClubJobsTest.club(5, "Harbour Gym", "desk@harbour.example"));
        server.put("/api/v1/club/21", finderClub(21, "Dune Sports", "pool"));
        server.put("/api/v1/club/22", finderClub(22, "Canal Sauna Club", "sauna"));
        server.put("/api/v1/club/services/pool", JsonParser.parseString("{\"service_id\":\"pool\",\"text\":\"Pool\",\"icon\":\"pool.png\"}"));
        server.put("/api/v1/club/services/sauna", JsonParser.parseString("{\"service_id\":\"sauna\",\"text\":\"Sauna\",\"icon\":\"sauna.png\"}"));
    }

    private static JsonElement finderClub(int id, String name, String service) {
        // Both default clubs share these coordinates, so any region holding one holds the other.
        return finderClub(id, name, service, "52.1", "4.4");
    }

    /**
     * Each club gets street "Dock <id>" and address "Dock <id>, Leiden". Its embedded service uses
     * the lowercase id as its text, unlike the catalogue's "Pool" and "Sauna".
     */
    private static JsonElement finderClub(int id, String name, String service, String lat, String lng) {
        return JsonParser.parseString("{\"club_id\":" + id + ",\"name\":\"" + name + "\",\"street_name\":\"Dock " + id + "\",\"formatted_address\":\"Dock "
                + id + ", Leiden\",\"email\":\"club" + id + "@example.com\",\"gps_location\":{\"lat\":\"" + lat + "\",\"lng\":\"" + lng + "\"},"
                + "\"services\":[{\"service_id\":\"" + service + "\",\"text\":\"" + service + "\",\"icon\":\"" + service + ".png\"}]}");
    }

    /** Opens the finder from the Club tab's club switcher (its add button). */
    private static PrideRelActivity openFinder() throws Exception {
        Activity home = StartApp.openLauncher();
        ((ViewPager) home.findViewById(R.id.pager)).setCurrentItem(1, false);
        StartApp.waitFor(() -> home.findViewById(R.id.switch_club) != null);
        home.findViewById(R.id.switch_club).performClick();
        Activity switcher = StartApp.next(home);
        switcher.findViewById(R.id.fab).performClick();
        return (PrideRelActivity) StartApp.next(switcher);
    }

    /**
     * A place searched for moves the map there (PrideRelGeocodeAction, MapAnimationEndListener): the
     * clubs found are those of the region the map then shows, a club elsewhere no longer among them.
     */
    @Test
    public void aPlaceSearchFindsTheClubsOfTheMapsNewRegion() throws Exception {
        server.put("/api/v1/club/23", finderClub(23, "Tagus Fitness", "pool", "38.7", "-9.1"));
        ClubJobsTest.signInAndSyncClubs(server);
        PrideRelActivity finder = openFinder();
        RecyclerView list = finder.findViewById(R.id.club_calvoria_list);
        // The first list covers all three clubs before any place search narrows it.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals(3, list.getAdapter().getItemCount());

        // "Leiden" is registered at 52.12, 4.45, close to the two default clubs and far from club
        // 23.
        PlaceGeocoder.put("Leiden", 52.12, 4.45);
        finder.findViewById(R.id.fab).performClick();
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.search_field)).setText("Leiden");
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list falls from 3 to 2 once the camera reaches the place and club 23 drops out.
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(new LatLng(52.12, 4.45), finder.googleMap.getCameraPosition().target);
        assertEquals(PrideRelActivity.ZOOM_LEVEL, finder.googleMap.getCameraPosition().zoom, 0f);
        // Each club row shows the name, the street and "-".
        assertEquals(Arrays.asList("Dune Sports", "Dock 21", "-", "Canal Sauna Club", "Dock 22", "-"), StartApp.shown(list));
    }

    /** A tap on a club's marker selects the club and moves the map to it; once the camera rests the selection footer comes up (PrideRelActivity.MapHolder, PrideRelCameraRunnable). */
    @Test
    public void aMarkerTapSelectsItsClub() throws Exception {
        server.put("/api/v1/club/23", finderClub(23, "Tagus Fitness", "pool", "38.7", "-9.1"));
        ClubJobsTest.signInAndSyncClubs(server);
        PrideRelActivity finder = openFinder();
        RecyclerView list = finder.findViewById(R.id.club_calvoria_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 3);
        PlainMapView map = finder.findViewById(R.id.club_finder_map);
        int tagus = 0;
        while (!"Tagus Fitness".equals(map.markers.get(tagus).getTitle())) tagus++;

        map.tapMarker(tagus);
        // The wait is on the shared PrideRelState singleton rather than on a view.
        StartApp.waitFor(() -> PrideRelState.getInstance().state == 4);
        assertEquals("Tagus Fitness", finder.selectedClub.clubModel.name);
        assertEquals(map.markers.get(tagus).getPosition(), finder.googleMap.getCameraPosition().target);
        assertEquals(View.VISIBLE, finder.findViewById(R.id.club_finder_second_footer).getVisibility());
    }

    /** A map dragged by the user finds, once its camera rests, the clubs of the region it then shows (PrideRelActivity.CameraHolder, CameraIdleChecker). */
    @Test
    public void aDraggedMapFindsTheClubsOfItsRegion() throws Exception {
        server.put("/api/v1/club/23", finderClub(23, "Tagus Fitness", "pool", "38.7", "-9.1"));
        ClubJobsTest.signInAndSyncClubs(server);
        PrideRelActivity finder = openFinder();
        RecyclerView list = finder.findViewById(R.id.club_calvoria_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 3);

        // The camera is zoomed to ZOOM_LEVEL before the drag. At that zoom, the region around
        // 38.7, -9.1 is expected to hold club 23 alone.
        finder.googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.zoomTo(PrideRelActivity.ZOOM_LEVEL));
        ((PlainMapView) finder.findViewById(R.id.club_finder_map)).drag(new LatLng(38.7, -9.1));
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Tagus Fitness", "Dock 23", "-"), StartApp.shown(list));
        // Once the drag ends, the finder's map state must record the camera as idle.
        assertTrue(finder.mapState.cameraIdle);
    }

    @Test
    public void finderListsClubsSearchesByServiceAndOpensAClub() throws Exception {
        ClubJobsTest.signInAndSyncClubs(server);
        Activity finder = openFinder();
        assertEquals(PrideRelActivity.class, finder.getClass());
        RecyclerView list = finder.findViewById(R.id.club_calvoria_list);
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Dune Sports", "Dock 21", "-", "Canal Sauna Club", "Dock 22", "-"), StartApp.shown(list));

        finder.findViewById(R.id.fab).performClick();
        StartApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog search = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView services = search.findViewById(R.id.club_services_list);
        // The service dialog fills its list from the catalogue, which lists Pool and Sauna in that
        // order.
        StartApp.waitFor(() -> services.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Pool", "Sauna"), StartApp.shown(services));
        ((CheckBox) services.getChildAt(1).findViewById(R.id.checkbox)).setChecked(true);
        search.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        StartApp.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Canal Sauna Club", "Dock 22", "-"), StartApp.shown(list));

        // The only row left is club 22, whose detail should show its name and formatted address.
        list.getChildAt(0).performClick();
        Activity detail = StartApp.next(finder);
        assertEquals(ClubDetailActivity.class, detail.getClass());
        StartApp.waitFor(() -> StartApp.texts(detail.getWindow().getDecorView()).contains("Canal Sauna Club"));
        assertTrue(StartApp.texts(detail.getWindow().getDecorView()).contains("Dock 22, Leiden"));
        // This build has the coaching features, so the detail's join button is not enabled (ClubDetailRenderAction).
        assertFalse(detail.findViewById(R.id.join_button).isEnabled());
    }
}
