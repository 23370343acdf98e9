/*
 * JSON body for a freemium coaching request, filled in the constructor under five keys: club name,
 * club phone, client amount, a physical-location flag, and the goals as a JSON array.
 */
package app.freemium.body;

import app.core.common.data.api.SafeJsonObject;

import java.util.List;

import o1.v.c.Intrinsics;

import org.json.JSONArray;

public final class FreemiumCoachingBody extends SafeJsonObject {
    public FreemiumCoachingBody(String clubName, String phoneNumber, String surveyClientAmount, boolean hasPhysicalLocation, List<String> surveyGoals) {
        Intrinsics.e(clubName, "clubName");
        Intrinsics.e(phoneNumber, "phoneNumber");
        Intrinsics.e(surveyClientAmount, "surveyClientAmount");
        Intrinsics.e(surveyGoals, "surveyGoals");
        try {
            put("club_name", clubName);
            put("club_phone", phoneNumber);
            put("survey_client_amount", surveyClientAmount);
            put("has_physical_location", hasPhysicalLocation);
            put("survey_goals", new JSONArray(surveyGoals));
        } catch (Throwable throwable) {
            // put declares a checked JSONException; rethrow it unchanged
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast does nothing and the original throwable leaves
        // unchanged. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
