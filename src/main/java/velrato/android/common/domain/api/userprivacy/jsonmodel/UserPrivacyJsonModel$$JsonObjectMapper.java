/*
 * Converts privacy settings between JSON and UserPrivacyJsonModel: parse walks the object and
 * passes each value to parseField, which stores it as a string under the matching field, and
 * serialize writes the nine fields back under the same keys, leaving out any that is null.
 */
package velrato.android.common.domain.api.userprivacy.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the privacy settings, one string per key; unknown keys are skipped.
 */
public final class UserPrivacyJsonModel$$JsonObjectMapper extends JsonMapper<UserPrivacyJsonModel> {

    @Override
    public UserPrivacyJsonModel parse(JsonParser jsonParser) throws IOException {
        UserPrivacyJsonModel instance = new UserPrivacyJsonModel();
        // A parser not yet advanced has no current token, so it is moved to the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null or any non-object value is skipped and gives null instead of a model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // The parser stands on a key, steps to its value, and skipChildren afterwards steps over
        // any object or array value, since every field here is read as a scalar.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserPrivacyJsonModel m, String fieldName, JsonParser p) throws IOException {
        switch (fieldName) {
            // getValueAsString(null) gives null for a JSON null, object or array, and the text for
            // numbers or booleans, so "visible_name": 1 is stored as "1".
            case "activity_visibility": m.activityVisibility = p.getValueAsString(null); break;
            case "awards_visibility": m.awardsVisibility = p.getValueAsString(null); break;
            case "fit_profile_visibility": m.fitProfileVisibility = p.getValueAsString(null); break;
            case "followers_visibility": m.followersVisibility = p.getValueAsString(null); break;
            case "leaderboard_visibility": m.leaderboardVisibility = p.getValueAsString(null); break;
            case "nutrition_visibility": m.nutritionVisibility = p.getValueAsString(null); break;
            case "post_follow_visibility": m.postFollowVisibility = p.getValueAsString(null); break;
            case "progress_pictures_visibility": m.progressPicturesVisibility = p.getValueAsString(null); break;
            case "visible_name": m.visibleName = p.getValueAsString(null); break;
            default: break;
        }
    }

    @Override
    public void serialize(UserPrivacyJsonModel m, JsonGenerator g, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the key-value pairs are written, for a caller that
        // opens the object itself.
        if (writeStartAndEnd) {
            g.writeStartObject();
        }
        write(g, "activity_visibility", m.activityVisibility);
        write(g, "awards_visibility", m.awardsVisibility);
        write(g, "fit_profile_visibility", m.fitProfileVisibility);
        write(g, "followers_visibility", m.followersVisibility);
        write(g, "leaderboard_visibility", m.leaderboardVisibility);
        write(g, "nutrition_visibility", m.nutritionVisibility);
        write(g, "post_follow_visibility", m.postFollowVisibility);
        write(g, "progress_pictures_visibility", m.progressPicturesVisibility);
        write(g, "visible_name", m.visibleName);
        if (writeStartAndEnd) {
            g.writeEndObject();
        }
    }

    /**
     * Omits the key when the value is null, so a model with only visibleName set to "x" serializes
     * as {"visible_name":"x"}.
     */
    private static void write(JsonGenerator g, String name, String value) throws IOException {
        if (value != null) {
            g.writeStringField(name, value);
        }
    }
}
