/*
 * Reads one heart rate sample's value and timestamp from a JSON object and writes them back. parse
 * moves onto the object and hands each key, with the parser on its value, to parseField. It then
 * skips whatever nested structure that key held.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes HeartRateJsonModel field by field. Unknown keys are ignored.
 */
public final class HeartRateJsonModel$$JsonObjectMapper extends JsonMapper<HeartRateJsonModel> {

  @Override
  public HeartRateJsonModel parse(JsonParser jsonParser) throws IOException {
    HeartRateJsonModel instance = new HeartRateJsonModel();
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
  public void parseField(HeartRateJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("value".equals(fieldName)) {
      // Coerces the value: 72.9 gives 72, the string "72" gives 72, and null or non-numeric text
      // gives 0.
      instance.value = jsonParser.getValueAsInt();
    } else if ("timestamp".equals(fieldName)) {
      // Same coercion into a long; a missing key leaves 0.
      instance.timestamp = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(HeartRateJsonModel object, JsonGenerator jsonWriter, boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    // Both keys are always written, so a sample read without them comes out with 0 values.
    jsonWriter.writeFieldName("value");
    jsonWriter.writeNumber(object.value);
    jsonWriter.writeFieldName("timestamp");
    jsonWriter.writeNumber(object.timestamp);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
