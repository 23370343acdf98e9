/*
 * Reads a plan instance object into BribeRioJsonModel and writes it back. The two ids are boxed
 * and keep JSON null as null. Dates, user id and deleted are primitives that fall back to 0 or
 * false. On writing, a null id is left out and every other key is always written.
 */
package velrato.android.activity_core.domain.api.briberio.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps BribeRioJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class BribeRioJsonModel$$JsonObjectMapper extends JsonMapper<BribeRioJsonModel> {
  @Override
  public BribeRioJsonModel parse(JsonParser jsonParser) throws IOException {
    BribeRioJsonModel instance = new BribeRioJsonModel();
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
  public void parseField(BribeRioJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("plan_inst_id".equals(fieldName)) {
      // VALUE_NULL is checked first because getValueAsLong would turn null into 0. The string "12"
      // gives 12, and non-numeric text gives 0.
      instance.bribeRioId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("plan_id".equals(fieldName)) {
      instance.elraLorId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("start_date".equals(fieldName)) {
      // A missing or null date stays 0.
      instance.startDate = jsonParser.getValueAsLong();
    }
    else if ("end_date".equals(fieldName)) {
      instance.endDate = jsonParser.getValueAsLong();
    }
    else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
    else if ("deleted".equals(fieldName)) {
      // getValueAsBoolean takes true or false as is and a non-zero number such as 1 as true. Null
      // and other values give false.
      instance.deleted = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(BribeRioJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Skipping a null id keeps it null when this JSON is read back, instead of it becoming 0.
    if (object.bribeRioId != null) {
      jsonGenerator.writeNumberField("plan_inst_id", object.bribeRioId.longValue());
    }
    if (object.elraLorId != null) {
      jsonGenerator.writeNumberField("plan_id", object.elraLorId.longValue());
    }
    // Always written, so 0 dates and a user id of 0 appear in the output.
    jsonGenerator.writeNumberField("start_date", object.startDate);
    jsonGenerator.writeNumberField("end_date", object.endDate);
    jsonGenerator.writeNumberField("user_id", object.userId);
    jsonGenerator.writeBooleanField("deleted", object.deleted);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
