/*
 * Reads and writes UserCompactJsonModel as a flat JSON object keyed is_online, user_avatar,
 * user_displayname and user_id. parse walks the object one field at a time and lets parseField set
 * each known key; serialize writes the fields back in a fixed order.
 */
package velrato.android.common.domain.api.usercompact.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserCompactJsonModel$$JsonObjectMapper extends JsonMapper<UserCompactJsonModel> {
  @Override
  public UserCompactJsonModel parse(JsonParser jsonParser) throws IOException {
    UserCompactJsonModel instance = new UserCompactJsonModel();
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserCompactJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("is_online".equals(fieldName)) {
      // getValueAsBoolean coerces instead of failing: true, a nonzero number or the string "true"
      // give true, and null or other text give false.
      instance.online = jsonParser.getValueAsBoolean();
    } else if ("user_avatar".equals(fieldName)) {
      instance.avatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      // Numeric text such as "42" becomes 42; a value that cannot be converted gives 0, the same
      // as an absent user_id.
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(UserCompactJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The two primitive fields are always written, so a missing is_online or user_id comes back
    // out as false or 0; the two strings are written only when non-null.
    jsonGenerator.writeFieldName("is_online");
    jsonGenerator.writeBoolean(object.online);
    if (object.avatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.avatar);
    }
    if (object.displayName != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.displayName);
    }
    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
