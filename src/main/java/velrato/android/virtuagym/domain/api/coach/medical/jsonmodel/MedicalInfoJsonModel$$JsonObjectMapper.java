/*
 * Reads and writes MedicalInfoJsonModel as a flat JSON object with snake_case keys. parse steps
 * through each field of the top-level object and calls parseField, which matches the key and reads
 * the value with the matching Jackson accessor. serialize writes the fields back under the same
 * keys in a fixed order.
 */
package velrato.android.virtuagym.domain.api.coach.medical.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MedicalInfoJsonModel$$JsonObjectMapper extends JsonMapper<MedicalInfoJsonModel> {
  @Override
  public MedicalInfoJsonModel parse(JsonParser jsonParser) throws IOException {
    MedicalInfoJsonModel instance = new MedicalInfoJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object value such as a JSON null returns null after the value has been skipped.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a nested object or array left under a key, so the next loop step starts at a field
      // name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MedicalInfoJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys must match exactly; an unknown key assigns nothing, and absent keys leave the defaults
    // 0, false or null.
    if ("club_id".equals(fieldName)) {
      // getLongValue requires a JSON number token, whereas the text fields use getValueAsString,
      // which converts other scalar tokens.
      instance.clubId = jsonParser.getLongValue();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getBooleanValue();
    } else if ("guid".equals(fieldName)) {
      // JSON null, an object or an array yields the default null, while a number or boolean
      // becomes its text, so 5 is stored as "5".
      instance.guid = jsonParser.getValueAsString(null);
    } else if ("member_id".equals(fieldName)) {
      instance.memberId = jsonParser.getLongValue();
    } else if ("timestamp_created".equals(fieldName)) {
      instance.timestampCreated = jsonParser.getLongValue();
    } else if ("timestamp_end_date".equals(fieldName)) {
      instance.timestampEndDate = jsonParser.getLongValue();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsString(null);
    } else if ("value".equals(fieldName)) {
      instance.value = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(MedicalInfoJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Primitive fields are always written, even when 0 or false, so an input that lacked them
    // gains those keys on output.
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(object.clubId);
    jsonGenerator.writeFieldName("deleted");
    jsonGenerator.writeBoolean(object.deleted);
    // Null strings omit their key, so parsing that output gives null again.
    if (object.guid != null) {
      jsonGenerator.writeFieldName("guid");
      jsonGenerator.writeString(object.guid);
    }
    jsonGenerator.writeFieldName("member_id");
    jsonGenerator.writeNumber(object.memberId);
    jsonGenerator.writeFieldName("timestamp_created");
    jsonGenerator.writeNumber(object.timestampCreated);
    jsonGenerator.writeFieldName("timestamp_end_date");
    jsonGenerator.writeNumber(object.timestampEndDate);
    if (object.type != null) {
      jsonGenerator.writeFieldName("type");
      jsonGenerator.writeString(object.type);
    }
    if (object.value != null) {
      jsonGenerator.writeFieldName("value");
      jsonGenerator.writeString(object.value);
    }
    // Closes the object only when this call opened it; when embedded in an outer object, the
    // caller closes it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
