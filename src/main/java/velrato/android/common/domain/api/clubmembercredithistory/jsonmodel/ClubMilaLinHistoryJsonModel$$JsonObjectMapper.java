/*
 * Reads and writes one ClubMilaLinHistoryJsonModel entry: an unlimited flag, a change, a balance,
 * an optional note and editor name, and a timestamp. parse walks the object's keys through
 * parseField, which ignores keys it does not name. serialize writes the flag and the numbers on
 * every call and the two strings only when they are not null.
 */
package velrato.android.common.domain.api.clubmembercredithistory.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ClubMilaLinHistoryJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ClubMilaLinHistoryJsonModel$$JsonObjectMapper extends JsonMapper<ClubMilaLinHistoryJsonModel> {
  @Override
  public ClubMilaLinHistoryJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubMilaLinHistoryJsonModel instance = new ClubMilaLinHistoryJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // An input that is not an object, a JSON null included, is skipped and returns null.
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
  public void parseField(ClubMilaLinHistoryJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("unlimited".equals(fieldName)) {
      // JSON true, a non-zero integer or the string "true" give true. Anything else gives false.
      instance.unlimited = jsonParser.getValueAsBoolean();
    }
    else if ("change".equals(fieldName)) {
      // change and balance are read as ints. A JSON null gives 0, so a null change and a change of
      // 0 become the same value.
      instance.change = jsonParser.getValueAsInt();
    }
    else if ("balance".equals(fieldName)) {
      instance.balance = jsonParser.getValueAsInt();
    }
    else if ("note".equals(fieldName)) {
      // A JSON null note stays null and is then left out by serialize.
      instance.note = jsonParser.getValueAsString(null);
    }
    else if ("editor_name".equals(fieldName)) {
      instance.editorName = jsonParser.getValueAsString(null);
    }
    else if ("timestamp".equals(fieldName)) {
      // A missing or null timestamp ends as 0.
      instance.timestamp = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ClubMilaLinHistoryJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The flag, change, balance and timestamp are always written, so {"note": "x"} is written back
    // with unlimited false and zeros for the three numbers.
    jsonGenerator.writeBooleanField("unlimited", object.unlimited);
    jsonGenerator.writeNumberField("change", object.change);
    jsonGenerator.writeNumberField("balance", object.balance);
    if (object.note != null) {
      jsonGenerator.writeStringField("note", object.note);
    }
    if (object.editorName != null) {
      jsonGenerator.writeStringField("editor_name", object.editorName);
    }
    jsonGenerator.writeNumberField("timestamp", object.timestamp);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
