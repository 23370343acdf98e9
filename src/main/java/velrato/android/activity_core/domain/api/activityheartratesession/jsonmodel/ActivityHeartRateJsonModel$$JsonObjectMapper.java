/*
 * Keeps a session's heart rate samples as unparsed JSON text and writes that text back unchanged.
 * parseField copies an array value through a new generator into a StringWriter. serialize inserts
 * the stored string as the raw value. The mapper has no parent, so keys other than
 * "heart_rate_values" are not stored.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.io.StringWriter;

/**
 * Reads and writes ActivityHeartRateJsonModel; "heart_rate_values" is an array that is kept as
 * its JSON text.
 */
public final class ActivityHeartRateJsonModel$$JsonObjectMapper extends JsonMapper<ActivityHeartRateJsonModel> {

  @Override
  public ActivityHeartRateJsonModel parse(JsonParser jsonParser) throws IOException {
    ActivityHeartRateJsonModel instance = new ActivityHeartRateJsonModel();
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
  public void parseField(ActivityHeartRateJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("heart_rate_values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        StringWriter text = new StringWriter();
        JsonGenerator generator = LoganSquare.JSON_FACTORY.createGenerator(text);
        // Consumes the array through its END_ARRAY, so parse's skipChildren afterwards does
        // nothing. For example, [{"value":72,"timestamp":1000}] is stored as that compact text.
        generator.copyCurrentStructure(jsonParser);
        // Closing flushes the generator's buffer into the StringWriter before its text is read.
        generator.close();
        instance.heartRateValues = text.toString();
      } else {
        // A scalar gives its text, e.g. 72 gives "72". JSON null or an object gives null, and
        // parse then skips the object.
        instance.heartRateValues = jsonParser.getValueAsString(null);
      }
    }
  }

  @Override
  public void serialize(ActivityHeartRateJsonModel object, JsonGenerator jsonWriter, boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    if (object.heartRateValues != null) {
      jsonWriter.writeFieldName("heart_rate_values");
      jsonWriter.writeRawValue(object.heartRateValues);
    }
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
