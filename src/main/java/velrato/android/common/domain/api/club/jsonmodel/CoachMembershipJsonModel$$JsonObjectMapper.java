/*
 * Converts a coach membership between a JSON object and CoachMembershipJsonModel, using the same
 * token loop as the club mapper above. parse checks for an opening brace and passes each key and
 * its value to parseField. serialize always writes max_clients and writes type only when it is not
 * null.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class CoachMembershipJsonModel$$JsonObjectMapper extends JsonMapper<CoachMembershipJsonModel> {
  /**
   * Returns null for any value that is not an object, after skipping past it. Unknown keys are
   * ignored, and any object or array value they carry is skipped whole.
   */
  @Override public CoachMembershipJsonModel parse(JsonParser jsonParser) throws IOException {
    CoachMembershipJsonModel instance = new CoachMembershipJsonModel();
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

  @Override public void parseField(CoachMembershipJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("max_clients".equals(fieldName)) {
      // A missing key leaves 0, and a value that cannot be converted also gives 0.
      instance.max_clients = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    }
  }

  @Override public void serialize(CoachMembershipJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Written even when never set, as "max_clients": 0.
    jsonGenerator.writeFieldName("max_clients");
    jsonGenerator.writeNumber(object.max_clients);
    if (object.type != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("type");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
