/*
 * Checks two states of explore search against one served challenge, which the @Before method puts
 * before each test. A query matching nothing shows "No results found for" with the query in
 * quotes. After a result has been opened, clearing the query lists that result again as a recent
 * search.
 */
package app.explore.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.community.StreamJobsTest;
import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.presentation.screen.home.overview.view.HomeActivity;
import velrato.android.virtuagym.presentation.screen.search.view.ExploreSearchActivity;
import velrato.android.virtuagym.pro.pft.R;

/** The explore search's states: a query that finds nothing names itself; an opened result becomes a recent search, shown for a blank query. */
@RunWith(RobolectricTestRunner.class)
public class ExploreSearchRulesTest extends StubServerTest {
    @Before
    public void putServerData() throws Exception {
        long now = System.currentTimeMillis() / 1000;
        // The same challenge as the other search tests. Its dates span now, from one day back to
        // three days ahead.
        server.put("/api/v0/challenge/5", JsonParser.parseString("{\"challenge_id\":5,\"name\":\"Plank month\",\"thumbnail_url\":\"\",\"image_url\":\"\","
                + "\"description\":\"\",\"start\":" + (now - 86400) + ",\"end\":" + (now + 3 * 86400) + "}"));
    }

    @Test
    public void emptyResultsThenRecentSearches() throws Exception {
        HomeActivity home = StreamJobsTest.openHome(server);
        ((TabLayout) home.findViewById(R.id.tabs)).getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        home.homeAdapter.getItem(2).requireView().findViewById(R.id.search_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ExploreSearchActivity search = (ExploreSearchActivity) StartApp.next(home);
        EditText query = search.findViewById(R.id.search);
        RecyclerView list = search.findViewById(R.id.list);

        query.setText("zumba");
        // The message is looked for among all texts of the window, not only the list's rows.
        StartApp.waitFor(() -> StartApp.texts(search.getWindow().getDecorView()).contains("No results found for \"zumba\""));
        assertTrue(StartApp.texts(search.getWindow().getDecorView()).toString(), StartApp.texts(search.getWindow().getDecorView()).contains("No results found for \"zumba\""));

        query.setText("plank");
        StartApp.waitFor(() -> StartApp.shown(list).contains("Plank month"));
        // Opening this result is what makes it a recent search.
        StreamJobsTest.row(list, "Plank month").findViewById(R.id.root).performClick();
        // Waits until the detail has been started, so the opening is handled before the query
        // changes.
        StartApp.waitFor(() -> shadowOf(search).peekNextStartedActivity() != null);
        // A blank query matches no name. "Plank month" can then only appear as a recent search.
        query.setText("");
        StartApp.waitFor(() -> StartApp.shown(list).contains("Plank month"));
        assertTrue(StartApp.shown(list).toString(), StartApp.shown(list).contains("Plank month"));
    }
}
