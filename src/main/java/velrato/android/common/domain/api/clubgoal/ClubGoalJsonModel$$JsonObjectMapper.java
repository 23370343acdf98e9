/*
 * Reads and writes one club goal object. parseField matches the keys goal_id, name,
 * technical_value, enabled and ord, and serialize writes them back in that order. Unknown keys are
 * skipped, and parse returns null for any input that is not an object.
 */
package velrato.android.common.domain.api.clubgoal;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ClubGoalJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ClubGoalJsonModel$$JsonObjectMapper extends JsonMapper<ClubGoalJsonModel> {
  @Override
  public ClubGoalJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubGoalJsonModel instance = new ClubGoalJsonModel();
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
      // Any nested value that parseField left unread, as it does for unknown keys, is skipped
      // here.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubGoalJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("goal_id".equals(fieldName)) {
      // A missing or null goal_id ends as 0, and the same holds for ord below.
      instance.goal_id = jsonParser.getValueAsLong();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("technical_value".equals(fieldName)) {
      instance.technical_value = jsonParser.getValueAsString(null);
    }
    else if ("enabled".equals(fieldName)) {
      // getValueAsBoolean reads JSON true, a non-zero integer or the string "true" as true.
      // Anything else, a JSON null included, gives false, so {"enabled": 1} yields true.
      instance.enabled = jsonParser.getValueAsBoolean();
    }
    else if ("ord".equals(fieldName)) {
      instance.ord = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ClubGoalJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // goal_id, enabled and ord are written on every call, while name and technical_value are left
    // out when they are null.
    jsonGenerator.writeNumberField("goal_id", object.goal_id);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.technical_value != null) {
      jsonGenerator.writeStringField("technical_value", object.technical_value);
    }
    jsonGenerator.writeBooleanField("enabled", object.enabled);
    jsonGenerator.writeNumberField("ord", object.ord);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
