/*
 * Handles the successful response to creating one row on the server. It logs responseData.detail
 * as the request URL and responseData.code as the response body, reads result.guid from that body,
 * and returns a Single that writes the guid to the captured local row. If parsing throws a
 * JSONException, the local row is deleted instead.
 */
package app.medicalinfo.sync;

import app.account.data.CursorUtils;
import app.api.response.ResponseData;
import app.medical.info.MedicalInfoWriter;
import app.medical.db.SetMedicalInfoGuid;
import app.medicalinfo.mapper.MedicalInfo;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONException;
import org.json.JSONObject;

public final class ParsePostResponseFunc<T, R> implements rx.functions.Func1 {
    public final SendUnsyncedMedicalInfo sender;

    public ParsePostResponseFunc(SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo, MedicalInfo medicalInfo2) {
        this.sender = sendUnsyncedMedicalInfo;
        this.medicalInfo = medicalInfo2;
    }

    @Override
    public Object call(Object obj) {
        ResponseData responseData = (ResponseData) obj;

        SendUnsyncedMedicalInfo sendUnsyncedMedicalInfo = this.sender;

        Intrinsics.checkNotNullExpressionValue(responseData, "it");
        MedicalInfo medicalInfo2 = this.medicalInfo;

        if (sendUnsyncedMedicalInfo == null) {
            throw null;
        }
        // Stays null when any JSON step throws, for example on a body without a result object.
        // That null selects the delete branch below.
        String str = null;
        try {
            String body = responseData.code;
            // Logging comes before parsing, so the body is recorded even when parsing fails.
            CursorUtils.logRedactedRequest("Request URL", responseData.detail);
            CursorUtils.logRedactedRequest("Response JSON", body);

            // Parsing sits inside the try, so a malformed body is logged and handled by the delete
            // branch rather than failing the Single.
            JSONObject jSONObject = new JSONObject(body);
            str = jSONObject.getJSONObject("result").getString("guid");
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
        // Without a remote guid the local row is removed
        if (str == null) {
            MedicalInfoWriter medicalInfoWriter = sendUnsyncedMedicalInfo.dataMapper;
            if (medicalInfoWriter != null) {
                rx.Single<Integer> deleteMedicalInfo = medicalInfoWriter.deleteMedicalInfo(medicalInfo2);
                Intrinsics.checkNotNullExpressionValue(deleteMedicalInfo, "dataMapper.deleteByLocalId(medicalInfo)");
                return deleteMedicalInfo;
            }
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        } else if (sendUnsyncedMedicalInfo.dataMapper != null) {
            // The parsed guid and the row go to SetMedicalInfoGuid, and the Single it returns is
            // what this function emits.
            rx.Single<Integer> setGuid = new SetMedicalInfoGuid(medicalInfo2, str).asSingle();
            Intrinsics.checkNotNullExpressionValue(setGuid, "dataMapper.setRemoteGuid(medicalInfo, remoteGuid)");
            return setGuid;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("dataMapper");
            throw null;
        }
    }

    public final MedicalInfo medicalInfo;
}
