/*
 * JSON body that nests a purchase's raw JSON text under inapp_purchase_data. Null, empty or
 * unparsable text leaves the object without that key, and a parse error is logged.
 */
package payment.google.model;

import android.text.TextUtils;

import app.account.data.CursorUtils;
import app.core.common.data.api.SafeJsonObject;

import org.json.JSONException;
import org.json.JSONObject;

public class InAppPurchaseData extends SafeJsonObject {

    public InAppPurchaseData(String data) {

        if (TextUtils.isEmpty(data)) {
            return;
        }

        JSONObject jsonObject = null;

        try {
            jsonObject = new JSONObject(data);
            put("inapp_purchase_data", jsonObject);
        } catch (JSONException e) {
            CursorUtils.logException(e);
        }
    }
}
