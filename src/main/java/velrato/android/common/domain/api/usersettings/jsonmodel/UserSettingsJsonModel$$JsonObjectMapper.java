/*
 * Reads and writes UserSettingsJsonModel as a flat JSON object of integer settings, using the
 * Jackson streaming API. parse walks the object's fields and hands each one to parseField, which
 * fills the matching Integer field. serialize writes the fields back in a fixed order through
 * write, which leaves out every null field. A setting that was null or absent on input is
 * therefore also absent on output, so a parse/serialize round trip keeps only the keys that
 * carried a value.
 */
package velrato.android.common.domain.api.usersettings.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps the user settings, one number per key; unknown keys are skipped.
 */
public final class UserSettingsJsonModel$$JsonObjectMapper extends JsonMapper<UserSettingsJsonModel> {

    @Override
    public UserSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
        UserSettingsJsonModel instance = new UserSettingsJsonModel();
        // A fresh parser has no current token yet. Advancing once puts it on the first token, so
        // the object check below sees real input.
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Anything but an object (a bare number, an array, JSON null) yields null instead of a
        // model. skipChildren consumes a rejected array so the parser ends up past the whole
        // value.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Each loop step lands on a field name, and the extra nextToken moves to its value before
        // parseField reads it.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // After parseField, skipChildren skips a nested object or array that the switch did
            // not consume, e.g. an unknown key holding {"a":1}. This keeps the loop's next token
            // on the following field name. On a scalar value it does nothing.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserSettingsJsonModel m, String fieldName, JsonParser p) throws IOException {
        switch (fieldName) {
            // An explicit JSON null keeps the field null. Any other token goes through
            // getValueAsInt, so the string "1" reads as 1 and a value that can't be converted
            // reads as 0 rather than failing. The cases below follow the same rule.
            case "add_nutrition_exercise_calories": m.addNutritionExerciseCalories = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_profile_reaction": m.pushSocialProfileReaction = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_new_follower": m.pushSocialNewFollower = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_private_message": m.pushSocialPrivateMessage = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_achievement": m.pushSocialAchievement = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_comment_after_group_comment": m.pushSocialCommentAfterGroupComment = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_comment_after_blog_comment": m.pushSocialCommentAfterBlogComment = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_comment_after_group_msg": m.pushSocialCommentAfterGroupMsg = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_comment_after_blog": m.pushSocialCommentAfterBlog = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_new_group_msg": m.pushSocialNewGroupMsg = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_social_likes": m.pushSocialLikes = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "push_schedule_event_booking": m.pushScheduleEventBooking = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            case "avatar_type": m.avatarType = p.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(p.getValueAsInt()); break;
            // Unknown keys are ignored here, and parse then skips any nested content they carry.
            default: break;
        }
    }

    @Override
    public void serialize(UserSettingsJsonModel m, JsonGenerator g, boolean writeStartAndEnd) throws IOException {
        // Passing false for writeStartAndEnd lets a caller embed these fields in an object it has
        // already opened.
        if (writeStartAndEnd) {
            g.writeStartObject();
        }
        write(g, "add_nutrition_exercise_calories", m.addNutritionExerciseCalories);
        write(g, "push_social_profile_reaction", m.pushSocialProfileReaction);
        write(g, "push_social_new_follower", m.pushSocialNewFollower);
        write(g, "push_social_private_message", m.pushSocialPrivateMessage);
        write(g, "push_social_achievement", m.pushSocialAchievement);
        write(g, "push_social_comment_after_group_comment", m.pushSocialCommentAfterGroupComment);
        write(g, "push_social_comment_after_blog_comment", m.pushSocialCommentAfterBlogComment);
        write(g, "push_social_comment_after_group_msg", m.pushSocialCommentAfterGroupMsg);
        write(g, "push_social_comment_after_blog", m.pushSocialCommentAfterBlog);
        write(g, "push_social_new_group_msg", m.pushSocialNewGroupMsg);
        write(g, "push_social_likes", m.pushSocialLikes);
        write(g, "push_schedule_event_booking", m.pushScheduleEventBooking);
        write(g, "avatar_type", m.avatarType);
        if (writeStartAndEnd) {
            g.writeEndObject();
        }
    }

    /**
     * Omits null values entirely rather than writing JSON null. For example, avatarType = null
     * produces no "avatar_type" key, while 0 writes "avatar_type":0.
     */
    private static void write(JsonGenerator g, String name, Integer value) throws IOException {
        if (value != null) {
            g.writeNumberField(name, value);
        }
    }
}
