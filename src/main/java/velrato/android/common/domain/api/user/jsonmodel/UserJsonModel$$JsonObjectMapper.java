/*
 * Converts the user object between JSON and UserJsonModel with Jackson's streaming API. parse
 * walks the object key by key, handing each value to parseField, which maps a snake-case key onto
 * its field and reads arrays through the list helpers or the shared club member mapper. serialize
 * writes the fields back under the same keys, writing every number and boolean but leaving out any
 * string or list that is null. Keys parseField does not know leave the model untouched.
 */
package velrato.android.common.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps the user of user/current, key by key; unknown keys are skipped.
 */
public final class UserJsonModel$$JsonObjectMapper extends JsonMapper<UserJsonModel> {
    /**
     * Looked up once from LoganSquare and shared by parse and serialize for the entries of
     * club_members.
     */
    private static final JsonMapper<UserClubMemberJsonModel> CLUB_MEMBER_MAPPER = LoganSquare.mapperFor(UserClubMemberJsonModel.class);

    @Override
    public UserJsonModel parse(JsonParser jsonParser) throws IOException {
        UserJsonModel instance = new UserJsonModel();
        // A fresh parser has no current token yet, so it is advanced to the first one.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything other than an object, such as a JSON null or an array, is skipped whole and
        // yields null rather than an empty model.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each pass starts on a key: the name is read, the parser steps to the value, and after
        // parseField the skipChildren call steps over any nested object or array the field did not
        // consume, so {"extra": {"a": 1}} is passed over; for arrays the helpers already stand on
        // END_ARRAY, where skipChildren does nothing.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserJsonModel m, String fieldName, JsonParser p) throws IOException {
        switch (fieldName) {
            // Numbers go through Jackson's getValueAs readers, which give 0 for a null or
            // unreadable value; strings read with getValueAsString(null) become null for a JSON
            // null.
            case "user_id": m.userId = p.getValueAsLong(); break;
            case "email": m.email = p.getValueAsString(null); break;
            case "username": m.username = p.getValueAsString(null); break;
            case "username_url": m.usernameUrl = p.getValueAsString(null); break;
            case "first_name": m.firstName = p.getValueAsString(null); break;
            case "last_name": m.lastName = p.getValueAsString(null); break;
            case "gender": m.gender = p.getValueAsString(null); break;
            case "avatar": m.avatar = p.getValueAsString(null); break;
            case "cover_image": m.coverImage = p.getValueAsString(null); break;
            case "birthdate": m.birthdate = p.getValueAsString(null); break;
            case "pro_user": m.proUser = p.getValueAsInt(); break;
            case "activated": m.activated = p.getValueAsInt(); break;
            case "language": m.language = p.getValueAsString(null); break;
            case "content_language": m.contentLanguage = p.getValueAsString(null); break;
            // Read as double and narrowed to float to fit the field.
            case "height": m.height = (float) p.getValueAsDouble(); break;
            case "length_unit": m.lengthUnit = p.getValueAsString(null); break;
            case "weight": m.weight = (float) p.getValueAsDouble(); break;
            case "weight_unit": m.weightUnit = p.getValueAsString(null); break;
            // A non-array value such as null makes parseIntegers return null, which replaces the
            // model's empty default list.
            case "clubs": m.clubs = parseIntegers(p); break;
            case "last_modified": m.lastModified = p.getValueAsLong(); break;
            case "total_kcal": m.totalKcal = p.getValueAsLong(); break;
            case "total_min": m.totalMin = p.getValueAsLong(); break;
            case "total_km": m.totalKm = p.getValueAsLong(); break;
            case "fitness_points": m.fitnessPoints = p.getValueAsLong(); break;
            case "country": m.country = p.getValueAsString(null); break;
            case "city": m.city = p.getValueAsString(null); break;
            case "timezone": m.timezone = p.getValueAsString(null); break;
            case "coach_clubs": m.coachClubs = parseIntegers(p); break;
            case "admin_clubs": m.adminClubs = parseIntegers(p); break;
            case "employee_clubs": m.employeeClubs = parseIntegers(p); break;
            case "selected_metrics": m.selectedMetrics = parseStrings(p); break;
            // getValueAsBoolean gives false for anything it cannot read as true.
            case "has_coach": m.hasCoach = p.getValueAsBoolean(); break;
            case "nr_likes": m.nrLikes = p.getValueAsLong(); break;
            case "nr_followers": m.nrFollowers = p.getValueAsLong(); break;
            case "nr_following": m.nrFollowing = p.getValueAsLong(); break;
            // Each element is handed to the shared club member mapper while the parser stands on
            // it, and the loop ends on END_ARRAY; a non-array value sets clubMembers to null.
            case "club_members":
                if (p.getCurrentToken() == JsonToken.START_ARRAY) {
                    List<UserClubMemberJsonModel> members = new ArrayList<>();
                    while (p.nextToken() != JsonToken.END_ARRAY) {
                        members.add(CLUB_MEMBER_MAPPER.parse(p));
                    }
                    m.clubMembers = members;
                } else {
                    m.clubMembers = null;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns null when the value is not an array; otherwise keeps JSON nulls as null entries and
     * reads the rest with getValueAsInt, so [3, null, "7"] becomes [3, null, 7].
     */
    private static List<Integer> parseIntegers(JsonParser p) throws IOException {
        if (p.getCurrentToken() != JsonToken.START_ARRAY) {
            return null;
        }
        List<Integer> list = new ArrayList<>();
        while (p.nextToken() != JsonToken.END_ARRAY) {
            list.add(p.getCurrentToken() == JsonToken.VALUE_NULL ? null : p.getValueAsInt());
        }
        return list;
    }

    /**
     * Like parseIntegers but for strings: a JSON null entry becomes null and a number becomes its
     * text, so ["steps", 5] gives ["steps", "5"].
     */
    private static List<String> parseStrings(JsonParser p) throws IOException {
        if (p.getCurrentToken() != JsonToken.START_ARRAY) {
            return null;
        }
        List<String> list = new ArrayList<>();
        while (p.nextToken() != JsonToken.END_ARRAY) {
            list.add(p.getValueAsString(null));
        }
        return list;
    }

    @Override
    public void serialize(UserJsonModel m, JsonGenerator g, boolean writeStartAndEnd) throws IOException {
        // With writeStartAndEnd false only the fields are written, so a caller can place them
        // inside an object it has opened.
        if (writeStartAndEnd) {
            g.writeStartObject();
        }
        // Primitive fields are written every time, so an unset number goes out as 0; strings go
        // through writeString and are left out when null.
        g.writeNumberField("user_id", m.userId);
        writeString(g, "email", m.email);
        writeString(g, "username", m.username);
        writeString(g, "username_url", m.usernameUrl);
        writeString(g, "first_name", m.firstName);
        writeString(g, "last_name", m.lastName);
        writeString(g, "gender", m.gender);
        writeString(g, "avatar", m.avatar);
        writeString(g, "cover_image", m.coverImage);
        writeString(g, "birthdate", m.birthdate);
        g.writeNumberField("pro_user", m.proUser);
        g.writeNumberField("activated", m.activated);
        writeString(g, "language", m.language);
        writeString(g, "content_language", m.contentLanguage);
        g.writeNumberField("height", m.height);
        writeString(g, "length_unit", m.lengthUnit);
        g.writeNumberField("weight", m.weight);
        writeString(g, "weight_unit", m.weightUnit);
        writeIntegers(g, "clubs", m.clubs);
        g.writeNumberField("last_modified", m.lastModified);
        g.writeNumberField("total_kcal", m.totalKcal);
        g.writeNumberField("total_min", m.totalMin);
        g.writeNumberField("total_km", m.totalKm);
        g.writeNumberField("fitness_points", m.fitnessPoints);
        writeString(g, "country", m.country);
        writeString(g, "city", m.city);
        writeString(g, "timezone", m.timezone);
        writeIntegers(g, "coach_clubs", m.coachClubs);
        writeIntegers(g, "admin_clubs", m.adminClubs);
        writeIntegers(g, "employee_clubs", m.employeeClubs);
        if (m.selectedMetrics != null) {
            g.writeFieldName("selected_metrics");
            g.writeStartArray();
            for (String metric : m.selectedMetrics) {
                g.writeString(metric);
            }
            g.writeEndArray();
        }
        g.writeBooleanField("has_coach", m.hasCoach);
        g.writeNumberField("nr_likes", m.nrLikes);
        g.writeNumberField("nr_followers", m.nrFollowers);
        g.writeNumberField("nr_following", m.nrFollowing);
        // Each non-null member is written as its own object by the shared mapper; null entries in
        // the list are dropped on the way out.
        if (m.clubMembers != null) {
            g.writeFieldName("club_members");
            g.writeStartArray();
            for (UserClubMemberJsonModel member : m.clubMembers) {
                if (member != null) {
                    CLUB_MEMBER_MAPPER.serialize(member, g, true);
                }
            }
            g.writeEndArray();
        }
        if (writeStartAndEnd) {
            g.writeEndObject();
        }
    }

    /**
     * Leaves the key out for a null value, so parsing the output back keeps that field null.
     */
    private static void writeString(JsonGenerator g, String name, String value) throws IOException {
        if (value != null) {
            g.writeStringField(name, value);
        }
    }

    /**
     * Writes the key and array only for a non-null list; each null entry becomes a JSON null,
     * mirroring parseIntegers.
     */
    private static void writeIntegers(JsonGenerator g, String name, List<Integer> values) throws IOException {
        if (values == null) {
            return;
        }
        g.writeFieldName(name);
        g.writeStartArray();
        for (Integer value : values) {
            if (value == null) {
                g.writeNull();
            } else {
                g.writeNumber(value);
            }
        }
        g.writeEndArray();
    }
}
