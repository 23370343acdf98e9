/*
 * Reads and writes a RankedUser as a flat JSON object. parse walks the keys and calls parseField,
 * which assigns each known key to its field and lets unknown keys be skipped by parse. serialize
 * writes the four string fields only when they are non-null, but always writes in_progress,
 * ranking and user_id.
 */
package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class RankedUser$$JsonObjectMapper extends JsonMapper<RankedUser> {

  @Override
  public RankedUser parse(JsonParser jsonParser) throws IOException {
    RankedUser instance = new RankedUser();
    // A parser that has not read a token yet is moved onto the first one.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any top-level value that is not an object is skipped and gives null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array value left unread under an unmatched key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RankedUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dif_since_start".equals(fieldName)) {
      // Stored as text. A numeric value such as 2.5 arrives as the string "2.5", and JSON null
      // gives null.
      instance.difSinceStart = jsonParser.getValueAsString(null);
    } else if ("in_progress".equals(fieldName)) {
      // getValueAsBoolean is true for JSON true, any non-zero integer, or the text "true", and
      // false otherwise, including null.
      instance.inProgress = jsonParser.getValueAsBoolean();
    } else if ("ranking".equals(fieldName)) {
      // JSON null or non-numeric text gives 0 for ranking and userId.
      instance.ranking = jsonParser.getValueAsInt();
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.getValueAsString(null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(RankedUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.difSinceStart != null) {
      jsonGenerator.writeFieldName("dif_since_start");
      jsonGenerator.writeString(object.difSinceStart);
    }

    // Primitives are always written, so a user read without "in_progress" is written back with
    // false.
    jsonGenerator.writeFieldName("in_progress");
    jsonGenerator.writeBoolean(object.inProgress);

    jsonGenerator.writeFieldName("ranking");
    jsonGenerator.writeNumber(object.ranking);

    if (object.unit != null) {
      jsonGenerator.writeFieldName("unit");
      jsonGenerator.writeString(object.unit);
    }

    if (object.userAvatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.userAvatar);
    }

    if (object.userDisplayname != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.userDisplayname);
    }

    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
