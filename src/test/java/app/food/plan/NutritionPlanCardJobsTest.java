package app.food.plan;

import static app.coach.CoachJobsTest.coachHomeWithClient;
import static app.coach.CoachJobsTest.openClientDetail;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import velrato.android.virtuagym.StartApp;
import velrato.android.virtuagym.StubServerTest;
import velrato.android.virtuagym.pro.pft.R;

/** The coach's client plan tab: its nutrition plan card shows the client's food plan that the selected client's sync stored, not another client's. */
@RunWith(RobolectricTestRunner.class)
public class NutritionPlanCardJobsTest extends StubServerTest {
    private void putPlan(int id, int userId, int protein, int fats, int carbs, long endDate) {
        server.put("/api/v0/food/plan/" + id, JsonParser.parseString("{\"id\":" + id + ",\"user_id\":" + userId + ",\"diet_id\":\"lose_weight\",\"pref_weight\":58,"
                + "\"calories\":2000,\"protein\":" + protein + ",\"fats\":" + fats + ",\"carbs\":" + carbs + ",\"daily_need\":2300,\"start_date\":1700000000,\"end_date\":" + endDate + ","
                + "\"workdays\":5,\"workhours\":8,\"sleeptime\":8,\"active_type\":1,\"work_type\":1,\"timestamp_created\":1700000000,\"timestamp_edit\":1700000000}"));
    }

    @Test
    public void theClientsPlanTabShowsTheClientsFoodPlansShares() throws Exception {
        // 2000 kcal a day: 100 g protein (400 kcal, 20%), 250 g carbs (1000 kcal, 50%), 67 g fat (603 kcal, 30%).
        putPlan(41, 131, 100, 67, 250, 1900000000L);
        // Another client's plan, ending later, stored by the same sync: 40% protein, 30% carbs, 30% fat.
        putPlan(42, 132, 200, 67, 150, 1950000000L);
        Activity detail = openClientDetail(coachHomeWithClient(server));
        StartApp.awaitSyncs();
        android.view.View card = detail.findViewById(R.id.nutrition_plan_card);
        StartApp.waitFor(() -> StartApp.texts(card).contains("Protein 20%"));
        List<String> shown = StartApp.texts(card);
        assertTrue(shown.toString(), shown.contains("Protein 20%") && shown.contains("Carbs 50%") && shown.contains("Fat 30%"));
        assertTrue(shown.toString(), shown.contains("Daily intake: 2000 kcal") && shown.contains("Goal weight: 58"));
    }
}
