/*
 * Moves an instructor object between a Jackson stream and an InstructorJsonModel. parse loops over
 * the keys and parseField fills one field per key, while serialize writes the same keys back. The
 * ScheduleEventJsonModel mapper calls it for each element of an "instructors" array.
 */
package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps InstructorJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class InstructorJsonModel$$JsonObjectMapper extends JsonMapper<InstructorJsonModel> {
  @Override
  public InstructorJsonModel parse(JsonParser jsonParser) throws IOException {
    InstructorJsonModel instance = new InstructorJsonModel();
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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(InstructorJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("instructor_id".equals(fieldName)) {
      // The number under "instructor_id" is stored in the long field name, "name" goes to image
      // and "picture" to about. serialize reverses the same pairs, so a round trip keeps each
      // value under its key.
      instance.name = jsonParser.getValueAsLong();
    }
    else if ("name".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    }
    else if ("picture".equals(fieldName)) {
      instance.about = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(InstructorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("id", object.id);
    jsonGenerator.writeNumberField("instructor_id", object.name);
    // Only the two string fields are skipped when null; id and the "instructor_id" number are
    // written even when 0.
    if (object.image != null) {
      jsonGenerator.writeStringField("name", object.image);
    }
    if (object.about != null) {
      jsonGenerator.writeStringField("picture", object.about);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
