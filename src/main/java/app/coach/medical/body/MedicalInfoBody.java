package app.coach.medical.body;

import app.account.data.CursorUtils;
import app.units.Timestamp;

import app.android.main.domain.model.coach.medical.MedicalInfo;
import app.core.common.data.api.SafeJsonObject;

import org.json.JSONException;

/**
 * JSON payload for create and update of medical info.
 */
public final class MedicalInfoBody extends SafeJsonObject {
    public MedicalInfoBody(MedicalInfo medicalInfo) {
        // A JSON failure is only logged, so the caller can get a partly filled body without an
        // exception.
        try {
            put("member_id", medicalInfo.memberId);
            put("type", medicalInfo.type);
            put("value", medicalInfo.value);

            Timestamp timestampCreated = medicalInfo.timestampCreated;
            // Missing or non-positive timestamps are left out rather than sent as zero or null.
            if (timestampCreated != null && timestampCreated.getValue() > 0) {
                put("timestamp_created", timestampCreated.getValue());
            }

            Timestamp timestampEdit = medicalInfo.timestampEdit;
            if (timestampEdit != null && timestampEdit.getValue() > 0) {
                put("timestamp_edit", timestampEdit.getValue());
            }
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
