/*
 * Maps the schedule list entry, which declares no fields. parse accepts any JSON object and
 * returns an empty instance, skipping the value under every key, and returns null for anything
 * that is not an object. serialize writes an empty object, or nothing at all when writeStartAndEnd
 * is false.
 */
package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ScheduleJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ScheduleJsonModel$$JsonObjectMapper extends JsonMapper<ScheduleJsonModel> {
  @Override
  public ScheduleJsonModel parse(JsonParser jsonParser) throws IOException {
    ScheduleJsonModel instance = new ScheduleJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // With parseField ignoring all keys, this is what moves past nested objects and arrays so
      // the loop can reach the closing brace.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {

  }

  @Override
  public void serialize(ScheduleJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
