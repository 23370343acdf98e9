/*
 * Reads and writes a schedule event's link by streaming tokens. parse checks that an object
 * starts, hands each key's value to parseField and skips whatever that did not consume. serialize
 * writes the same three keys back. Each key lands in the field its annotation names (title to url,
 * url to label, external to target), and writing uses the same pairs, so a round trip keeps every
 * value in place.
 */
package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ScheduleEventLinkJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ScheduleEventLinkJsonModel$$JsonObjectMapper extends JsonMapper<ScheduleEventLinkJsonModel> {
  @Override
  public ScheduleEventLinkJsonModel parse(JsonParser jsonParser) throws IOException {
    ScheduleEventLinkJsonModel instance = new ScheduleEventLinkJsonModel();
    // A parser that has not been read yet has no current token, so it is advanced once onto the
    // first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or an array gives a null link, and skipChildren passes over the whole array.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array left under a key, so the loop resumes at the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleEventLinkJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("title".equals(fieldName)) {
      instance.url = jsonParser.getValueAsString(null);
    }
    else if ("url".equals(fieldName)) {
      instance.label = jsonParser.getValueAsString(null);
    }
    else if ("external".equals(fieldName)) {
      instance.target = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(ScheduleEventLinkJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.url != null) {
      jsonGenerator.writeStringField("title", object.url);
    }
    if (object.label != null) {
      jsonGenerator.writeStringField("url", object.label);
    }
    // Written even when false, unlike the two strings, which are left out when null.
    jsonGenerator.writeBooleanField("external", object.target);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
