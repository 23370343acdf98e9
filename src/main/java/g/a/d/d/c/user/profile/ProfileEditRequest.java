/*
 * Builds the profile edit JSON body from the user's settings. Units and gender are sent as their
 * initials and the edit time in seconds, while name, username and email go in only when they hold
 * a real value, and the selected meltato set becomes a JSON array in its insertion order.
 */
package g.a.d.d.c.user.profile;

import android.text.TextUtils;

import app.core.util.Gender;
import app.units.LengthUnit;
import app.units.Timestamp;
import app.units.WeightUnit;
import app.core.common.data.api.SafeJsonObject;

import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;

public class ProfileEditRequest extends SafeJsonObject {

    public ProfileEditRequest(Gender gender, String birthday, WeightUnit weightUnit,
                              LengthUnit lengthUnit, LinkedHashSet<String> selectedMeltaTo, String language,
                              String contentLanguage, String hash, String firstName,
                              String lastName, String username, String email, Timestamp timestampEdit) {
        try {
            // A null or empty birthday is sent as an empty string, so the birthday key is always
            // present.
            if (TextUtils.isEmpty(birthday)) {
                birthday = "";
            }

            // timestampEdit, both units and gender must be non-null; a null one throws outside the
            // JSONException catch.
            put("timestamp_edit", timestampEdit.getSeconds());
            put("length_unit", lengthUnit.getInitial());
            put("weight_unit", weightUnit.getInitial());
            put("gender", gender.getInitial());
            put("birthday", birthday);
            put("user_avatar", hash);
            // A value of "-" is left out just like an empty one.
            if (!TextUtils.isEmpty(firstName) && !firstName.equals("-")) {
                put("firstname", firstName);
            }
            if (!TextUtils.isEmpty(lastName) && !lastName.equals("-")) {
                put("lastname", lastName);
            }
            if (!TextUtils.isEmpty(username) && !username.equals("-")) {
                put("username", username);
            }
            if (!TextUtils.isEmpty(email) && !email.equals("-")) {
                put("email", email);
            }
            putStringIfNotEmpty("language", language);
            putStringIfNotEmpty("content_language", contentLanguage);

            JSONArray body_metrics = new JSONArray(selectedMeltaTo);
            put("selected_meltato", body_metrics);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
