/*
 * Converts a user profile between JSON and UserProfileJsonModel with Jackson's streaming parser
 * and generator. parse walks one JSON object token by token and passes each field name to
 * parseField. parseField matches the name against a fixed set of snake_case keys and stores the
 * converted value on the model. serialize writes the same fields back under those keys. Unknown
 * keys are ignored on read, and all per-call state lives in the model passed in.
 */
package velrato.android.common.domain.api.userprofile.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserProfileJsonModel$$JsonObjectMapper extends JsonMapper<UserProfileJsonModel> {
    @Override
    public UserProfileJsonModel parse(JsonParser jsonParser) throws IOException {
        // The model is built before the token checks, and it is dropped with null returned when
        // the input turns out not to be an object.
        UserProfileJsonModel instance = new UserProfileJsonModel();
        // A parser that has not been advanced yet has no current token, so one step is taken to
        // reach the first token of the value.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as a JSON null or an array, is skipped whole and
        // yields null, so callers must handle a null profile.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a field name: the name is read, the parser moves onto its value, and
        // parseField consumes it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // For scalar values this does nothing. For an object or array under an unknown key it
            // jumps to the matching end token, so the next nextToken lands on the following field
            // name rather than inside the nested value.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserProfileJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        // A key absent from the JSON never reaches this method, so its field keeps the model's
        // initial value; for example, country stays "".
        if ("city".equals(fieldName)) {
            // getValueAsString(null) returns null for a JSON null or a non-scalar value, so
            // {"city": null} replaces the "" default with null.
            instance.city = jsonParser.getValueAsString(null);
        } else if ("country".equals(fieldName)) {
            instance.country = jsonParser.getValueAsString(null);
        } else if ("cover_photo".equals(fieldName)) {
            instance.coverPhoto = jsonParser.getValueAsString(null);
        } else if ("fitness_points".equals(fieldName)) {
            // Numeric getters convert numeric strings and fall back to 0 when the value cannot be
            // converted: "fitness_points": "12" gives 12, while "abc" gives 0.
            instance.fitnessPoints = jsonParser.getValueAsLong();
        } else if ("gender".equals(fieldName)) {
            instance.gender = jsonParser.getValueAsString(null);
        } else if ("is_online".equals(fieldName)) {
            // getValueAsBoolean treats a non-zero integer as true and gives false for values it
            // cannot read as true.
            instance.isOnline = jsonParser.getValueAsBoolean();
        } else if ("nr_likes".equals(fieldName)) {
            instance.nrLikes = jsonParser.getValueAsInt();
        } else if ("privacy_contact".equals(fieldName)) {
            instance.privacyContact = jsonParser.getValueAsBoolean();
        } else if ("pro".equals(fieldName)) {
            instance.pro = jsonParser.getValueAsInt();
        } else if ("total_kcal".equals(fieldName)) {
            instance.totalKcal = jsonParser.getValueAsLong();
        } else if ("total_km".equals(fieldName)) {
            instance.totalKm = jsonParser.getValueAsLong();
        } else if ("total_min".equals(fieldName)) {
            instance.totalMin = jsonParser.getValueAsLong();
        } else if ("user_avatar".equals(fieldName)) {
            instance.userAvatar = jsonParser.getValueAsString(null);
        } else if ("user_displayname".equals(fieldName)) {
            instance.userDisplayname = jsonParser.getValueAsString(null);
        } else if ("user_following".equals(fieldName)) {
            instance.userFollowing = jsonParser.getValueAsBoolean();
        } else if ("user_id".equals(fieldName)) {
            instance.userId = jsonParser.getValueAsInt();
        } else if ("user_liked".equals(fieldName)) {
            instance.userLiked = jsonParser.getValueAsBoolean();
        }
    }

    @Override
    public void serialize(UserProfileJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        // When false, only the fields are written, so a caller that has already opened an object
        // can embed these keys inside it.
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        String city = object.city;
        // String fields are written only when non-null, so a null city leaves the key out rather
        // than emitting a JSON null. Reading {"city": null} and writing it back therefore drops
        // the key.
        if (city != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("city");
            generator.writeString(city);
        }
        String country = object.country;
        if (country != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("country");
            generator.writeString(country);
        }
        String coverPhoto = object.coverPhoto;
        if (coverPhoto != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("cover_photo");
            generator.writeString(coverPhoto);
        }
        // Primitive fields have no absent state and are always written, so a fitness_points never
        // set appears as 0.
        long fitnessPoints = object.fitnessPoints;
        jsonGenerator.writeFieldName("fitness_points");
        jsonGenerator.writeNumber(fitnessPoints);
        String gender = object.gender;
        if (gender != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("gender");
            generator.writeString(gender);
        }
        boolean isOnline = object.isOnline;
        jsonGenerator.writeFieldName("is_online");
        jsonGenerator.writeBoolean(isOnline);
        int nrLikes = object.nrLikes;
        jsonGenerator.writeFieldName("nr_likes");
        jsonGenerator.writeNumber(nrLikes);
        boolean privacyContact = object.privacyContact;
        jsonGenerator.writeFieldName("privacy_contact");
        jsonGenerator.writeBoolean(privacyContact);
        int pro = object.pro;
        jsonGenerator.writeFieldName("pro");
        jsonGenerator.writeNumber(pro);
        long totalKcal = object.totalKcal;
        jsonGenerator.writeFieldName("total_kcal");
        jsonGenerator.writeNumber(totalKcal);
        long totalKm = object.totalKm;
        jsonGenerator.writeFieldName("total_km");
        jsonGenerator.writeNumber(totalKm);
        long totalMin = object.totalMin;
        jsonGenerator.writeFieldName("total_min");
        jsonGenerator.writeNumber(totalMin);
        String userAvatar = object.userAvatar;
        if (userAvatar != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("user_avatar");
            generator.writeString(userAvatar);
        }
        String userDisplayname = object.userDisplayname;
        if (userDisplayname != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("user_displayname");
            generator.writeString(userDisplayname);
        }
        boolean userFollowing = object.userFollowing;
        jsonGenerator.writeFieldName("user_following");
        jsonGenerator.writeBoolean(userFollowing);
        int userId = object.userId;
        jsonGenerator.writeFieldName("user_id");
        jsonGenerator.writeNumber(userId);
        boolean userLiked = object.userLiked;
        jsonGenerator.writeFieldName("user_liked");
        jsonGenerator.writeBoolean(userLiked);
        // The object is closed only if this call opened it, which keeps start and end balanced.
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
