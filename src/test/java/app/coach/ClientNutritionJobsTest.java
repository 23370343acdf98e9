/*
 * Checks that the client detail's Performance tab fills its nutrition card from the stub server's
 * daily figures for the selected client. The test seeds one day on the server and opens the client
 * detail through the shared coach helpers. It then switches to the second tab, waits for the
 * card's line, and finally searches the request log to confirm the fetch carried the client's ids
 * rather than the coach's.
 */
package app.coach;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** A client's nutrition history: the coach opens client Bea and her Performance tab's nutrition card. */
@RunWith(RobolectricTestRunner.class)
public class ClientNutritionJobsTest extends StubServerTest {
    @Test
    public void thePerformanceTabShowsTheClientsNutritionOfTheWeek() throws Exception {
        // The card rounds every figure to a whole number: kcal 1850.4 shows as 1850 and carbs
        // 210.6 as 211, while protein 90 and fat 60 show unchanged.
        server.put("/api/v0/food/daily_percentages/1", JsonParser.parseString(
                "{\"date\":\"2026-12-13\",\"kcal\":1850.4,\"protein\":90,\"carbs\":210.6,\"fat\":60}"));
        Activity detail = CoachJobsTest.openClientDetail(CoachJobsTest.coachHomeWithClient(server));
        ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabAt(1).select();
        View card = detail.findViewById(R.id.nutrition_history_card);
        String day = "2026-12-13: 1850 kcal, protein 90 g, carbs 211 g, fat 60 g";
        // The card is looked up only once, so the null check covers a layout without that view;
        // the wait ends once the expected line is among the card's texts.
        StartApp.waitFor(() -> card != null && StartApp.texts(card).contains(day));
        assertTrue(String.valueOf(card == null ? null : StartApp.texts(card)), StartApp.texts(card).contains(day));

        // The days asked for are the client's (user 131 of club 5), not the coach's own.
        List<String> asked = server.requests();
        // Only a GET to the query-string form of the path counts, and the act_as_user and
        // act_as_club parameters must come last in that query.
        assertTrue(asked.toString(), asked.stream().anyMatch(r -> r.startsWith("GET /api/v0/food/daily_percentages?")
                && r.endsWith("&act_as_user=131&act_as_club=5")));
        StartApp.awaitSyncs();
    }
}
