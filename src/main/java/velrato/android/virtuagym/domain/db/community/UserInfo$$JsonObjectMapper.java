/*
 * Maps a UserInfo profile to and from a flat JSON object with snake_case keys. parse iterates over
 * the keys and calls parseField, which compares each key against its list of names and leaves
 * unmatched values for parse to skip. serialize writes string fields only when they are non-null,
 * while every int, long and boolean field is written every time. The -1 defaults of the four long
 * fields therefore survive parsing only when their keys are absent.
 */
package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserInfo$$JsonObjectMapper extends JsonMapper<UserInfo> {

  @Override
  public UserInfo parse(JsonParser jsonParser) throws IOException {
    UserInfo instance = new UserInfo();
    // Advances a parser that has no current token so the object check below sees the first real
    // token.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A top-level value that is not an object, such as an array of users, is skipped whole and
      // yields null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed because parseField reads only scalars. An object or array value would otherwise
      // leave the loop inside it.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserInfo instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("city".equals(fieldName)) {
      // getValueAsString(null) gives null for JSON null, objects and arrays, and text for numbers
      // and booleans.
      instance.city = jsonParser.getValueAsString(null);
    } else if ("country".equals(fieldName)) {
      instance.country = jsonParser.getValueAsString(null);
    } else if ("cover_photo".equals(fieldName)) {
      instance.coverPhoto = jsonParser.getValueAsString(null);
    } else if ("fitness_points".equals(fieldName)) {
      // getValueAsLong gives 0 for JSON null or non-numeric text. So {"fitness_points": null} sets
      // 0, while leaving the key out keeps the -1 default.
      instance.fitnessPoints = jsonParser.getValueAsLong();
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("is_online".equals(fieldName)) {
      // True for JSON true, a non-zero integer or the text "true", and false otherwise. The same
      // applies to user_following and user_liked.
      instance.isOnline = jsonParser.getValueAsBoolean();
    } else if ("nr_likes".equals(fieldName)) {
      // nr_likes, privacy_contact, pro and user_id become 0 when the value is null or not numeric.
      instance.nrLikes = jsonParser.getValueAsInt();
    } else if ("privacy_contact".equals(fieldName)) {
      instance.privacyContact = jsonParser.getValueAsInt();
    } else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    } else if ("total_kcal".equals(fieldName)) {
      // The three totals behave like fitness_points. For example, a profile whose JSON lacks
      // "total_km" keeps totalKm at -1, which serialize then writes as -1.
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
      // Unmatched keys do nothing here, and parse skips their values.
      instance.userLiked = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(UserInfo object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Each string field is written only when non-null, so a null city leaves out the "city" key
    // rather than writing JSON null.
    if (object.city != null) {
      jsonGenerator.writeFieldName("city");
      jsonGenerator.writeString(object.city);
    }

    if (object.country != null) {
      jsonGenerator.writeFieldName("country");
      jsonGenerator.writeString(object.country);
    }

    if (object.coverPhoto != null) {
      jsonGenerator.writeFieldName("cover_photo");
      jsonGenerator.writeString(object.coverPhoto);
    }

    // Written even when still -1, so a round trip keeps the -1 of a value never received instead
    // of dropping the key.
    jsonGenerator.writeFieldName("fitness_points");
    jsonGenerator.writeNumber(object.fitnessPoints);

    if (object.gender != null) {
      jsonGenerator.writeFieldName("gender");
      jsonGenerator.writeString(object.gender);
    }

    jsonGenerator.writeFieldName("is_online");
    jsonGenerator.writeBoolean(object.isOnline);

    jsonGenerator.writeFieldName("nr_likes");
    jsonGenerator.writeNumber(object.nrLikes);

    jsonGenerator.writeFieldName("privacy_contact");
    jsonGenerator.writeNumber(object.privacyContact);

    jsonGenerator.writeFieldName("pro");
    jsonGenerator.writeNumber(object.pro);

    jsonGenerator.writeFieldName("total_kcal");
    jsonGenerator.writeNumber(object.totalKcal);

    jsonGenerator.writeFieldName("total_km");
    jsonGenerator.writeNumber(object.totalKm);

    jsonGenerator.writeFieldName("total_min");
    jsonGenerator.writeNumber(object.totalMin);

    if (object.userAvatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.userAvatar);
    }

    if (object.userDisplayname != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.userDisplayname);
    }

    // Booleans and ints have no null state and are always written, false or 0 included.
    jsonGenerator.writeFieldName("user_following");
    jsonGenerator.writeBoolean(object.userFollowing);

    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);

    jsonGenerator.writeFieldName("user_liked");
    jsonGenerator.writeBoolean(object.userLiked);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
