/*
 * Converts NotificationJsonModel to and from JSON with the Jackson streaming API. parse checks for
 * an opening object and then hands each field name and its value token to parseField, which
 * matches eight fixed names and ignores the rest. serialize writes those eight names back.
 */
package velrato.android.virtuagym.domain.api.notification.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class NotificationJsonModel$$JsonObjectMapper extends JsonMapper<NotificationJsonModel> {

  @Override
  public NotificationJsonModel parse(JsonParser jsonParser) throws IOException {
    NotificationJsonModel instance = new NotificationJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a field name. The value token is reached before parseField, and
    // skipChildren afterwards steps over nested values under names that parseField ignores.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NotificationJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("clicked".equals(fieldName)) {
      // getBooleanValue accepts only true or false tokens, so a value such as 1 or "true" throws
      // instead of being converted.
      instance.clicked = jsonParser.getBooleanValue();
    } else if ("deeplink".equals(fieldName)) {
      // getValueAsString(null) turns scalars into text, so the number 7 becomes "7", while JSON
      // null, objects and arrays give null.
      instance.deeplink = jsonParser.getValueAsString(null);
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getBooleanValue();
    } else if ("guid".equals(fieldName)) {
      instance.guid = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    } else if ("timestamp".equals(fieldName)) {
      // A quoted string here throws, as does a number outside the long range.
      instance.timestamp = jsonParser.getLongValue();
    } else if ("viewed".equals(fieldName)) {
      instance.viewed = jsonParser.getBooleanValue();
    }
  }

  @Override
  public void serialize(NotificationJsonModel object, JsonGenerator jsonWriter,
      boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    // Primitive fields are always written, so a flag that was absent and read as false goes back
    // out as false.
    boolean clicked = object.clicked;
    jsonWriter.writeFieldName("clicked");
    jsonWriter.writeBoolean(clicked);
    String deeplink = object.deeplink;
    // String fields are left out entirely when null, not written as JSON null.
    if (deeplink != null) {
      jsonWriter.writeFieldName("deeplink");
      jsonWriter.writeString(deeplink);
    }
    boolean deleted = object.deleted;
    jsonWriter.writeFieldName("deleted");
    jsonWriter.writeBoolean(deleted);
    String guid = object.guid;
    if (guid != null) {
      jsonWriter.writeFieldName("guid");
      jsonWriter.writeString(guid);
    }
    String image = object.image;
    if (image != null) {
      jsonWriter.writeFieldName("image");
      jsonWriter.writeString(image);
    }
    String text = object.text;
    if (text != null) {
      jsonWriter.writeFieldName("text");
      jsonWriter.writeString(text);
    }
    long timestamp = object.timestamp;
    jsonWriter.writeFieldName("timestamp");
    jsonWriter.writeNumber(timestamp);
    boolean viewed = object.viewed;
    jsonWriter.writeFieldName("viewed");
    jsonWriter.writeBoolean(viewed);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
