/*
 * Records which workout previews were shown, as a side step in a stream that passes the list
 * through unchanged. For a non-empty list it writes a JSON object to the "discover_workout_json"
 * preference. The object holds the user's club id, the current time in milliseconds and the
 * comma-joined item ids. An empty list writes nothing, and a JSON error escapes as the original
 * checked exception through sneakyThrow.
 */
package app.fenbefen.interactor;

import kotlin.collections.CollectionsKt;
import rx.functions.Func1;

import java.util.List;

import app.base2.BaseApplication;
import app.common.util.CommonUtilsKt;
import app.prefs.UserPreferences;
import app.units.Timestamp;
import app.userprofile.UserProfileManager;
import app.workout.list.item.WorkoutPreviewListItem;

import o1.v.c.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

public final class WorkoutsSaveAction implements Func1<List<? extends WorkoutPreviewListItem>, List<? extends WorkoutPreviewListItem>> {
    public final FenbeFenInteractor presenter;

    public WorkoutsSaveAction(FenbeFenInteractor fenbeFenInteractor) {
        this.presenter = fenbeFenInteractor;
    }

    @Override // d3.t.Func1
    public List<? extends WorkoutPreviewListItem> call(List<? extends WorkoutPreviewListItem> list) {
        try {
            List<? extends WorkoutPreviewListItem> list2 = list;
            FenbeFenInteractor fenbeFenInteractor = this.presenter;
            Intrinsics.d(list2, "it");
            if (fenbeFenInteractor != null) {
                if (!list2.isEmpty()) {
                    JSONObject jSONObject = new JSONObject();
                    // A limit of -1 means no truncation, so the "..." marker never appears; items
                    // with ids 12 and 40 give "12,40".
                    String joinToString = CollectionsKt.joinToString(list2, ",", "", "", -1, "...", ItemIdMapper.instance);
                    UserProfileManager userProfileManager = fenbeFenInteractor.userDetails;
                    // Without user details nothing is stored, and the call throws instead of
                    // returning the list.
                    if (userProfileManager != null) {
                        jSONObject.put("club_id", userProfileManager.getClubId());
                        jSONObject.put("timestamp_millis", Timestamp.Companion.now().getMillis());
                        jSONObject.put("plan_ids", joinToString);
                        UserPreferences prefs = BaseApplication.appPrefs;
                        String jSONObject2 = jSONObject.toString();
                        CommonUtilsKt.putStringPreference(prefs.prefs, "discover_workout_json", jSONObject2);
                    } else {
                        Intrinsics.m("userDetails");
                        throw null;
                    }
                }
                return list2;
            }
            throw null;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged, since call() cannot declare it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so the original JSONException propagates unchanged;
        // the RuntimeException return type only lets callers write throw.
        throw (E) thrown;
    }
}
