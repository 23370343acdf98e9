/*
 * Builds the JSON body for a medical info record from a MedicalInfo. Member id, type and value are
 * always written, and the two timestamps only when set. A JSONException is logged, and the object
 * keeps whatever keys were put before it.
 */
package app.coach.medical.body;

import app.account.data.CursorUtils;
import app.units.Timestamp;

import app.medicalinfo.mapper.MedicalInfo;
import app.core.common.data.api.SafeJsonObject;

import org.json.JSONException;

public final class MedicalInfoBody extends SafeJsonObject {
    public MedicalInfoBody(MedicalInfo medicalInfo) {
        try {
            put("member_id", medicalInfo.remoteMemberId);
            put("type", medicalInfo.type);
            put("value", medicalInfo.value);

            Timestamp timestampCreated = medicalInfo.timestampCreated;
            // A null timestamp or one at zero seconds or less is left out, so an unset value of 0
            // sends no timestamp_created key.
            if (timestampCreated != null && timestampCreated.getSeconds() > 0) {
                put("timestamp_created", timestampCreated.getSeconds());
            }

            Timestamp timestampEdit = medicalInfo.timestampEdit;
            if (timestampEdit != null && timestampEdit.getSeconds() > 0) {
                put("timestamp_edit", timestampEdit.getSeconds());
            }
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
