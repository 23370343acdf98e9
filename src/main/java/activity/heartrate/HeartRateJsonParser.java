package activity.heartrate;

import com.bluelinelabs.logansquare.LoganSquare;

import app.account.data.CursorUtils;
import app.units.Timestamp;

import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.HeartRateJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import o1.v.c.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Converts heart rate values from and to json.
 */
public final class HeartRateJsonParser {

    @NotNull
    public final List<HeartRateValue> parse(@Nullable String jsonText) {
        List<HeartRateValue> arrayList = new ArrayList<>();
        try {
            // A null text, or JSON that is not a list, ends here with an IOException, which is
            // logged.
            for (HeartRateJsonModel data : LoganSquare.parseList(jsonText, HeartRateJsonModel.class)) {
                Timestamp fromMillisecondsSinceEpoch = Timestamp.Companion.ofMillis(data.timestamp);
                arrayList.add(new HeartRateValue(data.value, fromMillisecondsSinceEpoch));
            }
        } catch (IOException e) {
            // Values parsed before the failure stay in the returned list.
            CursorUtils.logException(e);
        }
        return arrayList;
    }

    /**
     * Converts a list of [HeartRateValue] to a json string.
     *
     * @param heartRateValues list of [HeartRateValue] that are used to produce json
     * @return json string after serializing the list of [HeartRateValue], or an empty string when serializing fails
     */
    @NotNull
    public final String serialize(@NotNull List<HeartRateValue> heartRateValues) {
        Intrinsics.e(heartRateValues, "heartRateValues");
        try {
            List<HeartRateJsonModel> arrayList = new ArrayList<>();
            for (HeartRateValue value : heartRateValues) {
                HeartRateJsonModel model = new HeartRateJsonModel();
                model.value = value.value;
                // The timestamp is stored as epoch milliseconds, which is the format parse reads
                // back.
                model.timestamp = value.timestamp.getMillis();
                arrayList.add(model);
            }
            String serialize = LoganSquare.serialize(arrayList, HeartRateJsonModel.class);
            Intrinsics.d(serialize, "LoganSquare.serialize(he\u2026ateJsonModel::class.java)");
            return serialize;
        } catch (IOException e) {
            CursorUtils.logException(e);
            // The empty string marks failure, and parse reads it back as an empty list.
            return "";
        }
    }
}
