/*
 * Turns a UserSettings map into a flat JSON object keyed by each setting key's string form.
 */
package app.user.settings.json;

import app.account.data.CursorUtils;
import user.settings.UserSettings;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSettingsJson extends JSONObject
{
    public UserSettingsJson(UserSettings settings)
    {
        // A null settings object leaves an empty JSON object instead of failing.
        if (settings == null)
        {
            return;
        }

        try
        {
            for (Map.Entry<UserSettings.SettingKey, Integer> setting : settings.settings.entrySet()) {
                Integer value = setting.getValue();

                // Null values are skipped, so those keys are absent from the JSON rather than sent
                // as null.
                if (value == null) {
                    continue;
                }

                this.put(setting.getKey().toString(), value);
            }
        }
        catch (JSONException e)
        {
            // A put failure ends the loop; entries added before it stay in the object.
            CursorUtils.logException(new Throwable(e.getCause()));
        }
    }
}
