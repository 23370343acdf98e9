/*
 * Reads and writes a ClubMilaLinJsonModel, which holds a club id, a member id, a credit amount, a
 * service type and name, and a credit_unlimited flag. parse dispatches each key to parseField and
 * ignores keys it does not name. serialize writes the numbers and the flag on every call and the
 * two strings only when they are set.
 */
package velrato.android.common.domain.api.clubmembercredit.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ClubMilaLinJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ClubMilaLinJsonModel$$JsonObjectMapper extends JsonMapper<ClubMilaLinJsonModel> {
  @Override
  public ClubMilaLinJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubMilaLinJsonModel instance = new ClubMilaLinJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An input that is not an object, a JSON null included, returns null and is skipped.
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
  public void parseField(ClubMilaLinJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      instance.club_id = jsonParser.getValueAsLong();
    }
    else if ("member_id".equals(fieldName)) {
      instance.member_id = jsonParser.getValueAsLong();
    }
    else if ("credit_amount".equals(fieldName)) {
      // Read through getValueAsInt, so a JSON null gives 0, the same as a missing key.
      instance.credit_amount = jsonParser.getValueAsInt();
    }
    else if ("service_type".equals(fieldName)) {
      instance.service_type = jsonParser.getValueAsString(null);
    }
    else if ("credit_unlimited".equals(fieldName)) {
      // JSON true, a non-zero integer or the string "true" give true. A JSON null or a missing key
      // gives false.
      instance.credit_unlimited = jsonParser.getValueAsBoolean();
    }
    else if ("service_name".equals(fieldName)) {
      instance.service_name = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClubMilaLinJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The three numbers are always written, so a model read from {} is written back with 0 for
    // each.
    jsonGenerator.writeNumberField("club_id", object.club_id);
    jsonGenerator.writeNumberField("member_id", object.member_id);
    jsonGenerator.writeNumberField("credit_amount", object.credit_amount);
    if (object.service_type != null) {
      jsonGenerator.writeStringField("service_type", object.service_type);
    }
    // The flag is always written, as false when the input lacked it.
    jsonGenerator.writeBooleanField("credit_unlimited", object.credit_unlimited);
    if (object.service_name != null) {
      jsonGenerator.writeStringField("service_name", object.service_name);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
