/*
 * Converts a club service entry with three text fields, icon, service_id and text, between JSON
 * and the model. parse walks one object through parseField, and serialize writes each field only
 * when it is not null, so absent keys stay absent after a round trip.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubServiceJsonModel$$JsonObjectMapper extends JsonMapper<ClubServiceJsonModel> {
  
  @Override
  public ClubServiceJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubServiceJsonModel instance = new ClubServiceJsonModel();
    if (((ParserMinimalBase) jsonParser).getCurrentToken() ==  null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, JSON null included, is skipped and returns null.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() !=  JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() !=  JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any array or object value so the loop resumes on the next key; such a value under a
      // known key has already set that field to null.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubServiceJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("icon".equals(fieldName)) {
      instance.icon = jsonParser.getValueAsString(null);
    } else if ("service_id".equals(fieldName)) {
      // The id is held as text: a numeric id 42 is stored as "42", and serialize then writes it
      // back as the string "42", not as a number.
      instance.service_id = jsonParser.getValueAsString(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClubServiceJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String icon = object.icon;
    if (icon != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("icon");
      jsonWriter.writeString(icon);
    }
    String serviceId = object.service_id;
    // A null id is left out of the output rather than written as JSON null.
    if (serviceId != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("service_id");
      jsonWriter.writeString(serviceId);
    }
    String text = object.text;
    if (text != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("text");
      jsonWriter.writeString(text);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
