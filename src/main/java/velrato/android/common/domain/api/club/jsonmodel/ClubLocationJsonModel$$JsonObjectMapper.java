/*
 * Converts a club location between JSON and its two text fields, lat and lng. parse checks for an
 * object and feeds each key to parseField, and serialize writes only the fields that are not null.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubLocationJsonModel$$JsonObjectMapper extends JsonMapper<ClubLocationJsonModel> {
  
  @Override
  public ClubLocationJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubLocationJsonModel instance = new ClubLocationJsonModel();
    if (((ParserMinimalBase) jsonParser).getCurrentToken() ==  null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, such as a JSON null, is skipped and gives null, not an empty
    // location.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() !=  JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() !=  JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubLocationJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("lat".equals(fieldName)) {
      // getValueAsString turns a number into its text, so "lat": 52.37 is stored as "52.37"; a
      // JSON null or a nested object gives the null default.
      instance.lat = jsonParser.getValueAsString(null);
    } else if ("lng".equals(fieldName)) {
      instance.lng = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClubLocationJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lat = object.lat;
    // A null coordinate is left out rather than written as JSON null, so a location parsed without
    // lng is also written without lng.
    if (lat != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("lat");
      // Always written as a JSON string, so a coordinate that arrived as the number 52.37 goes out
      // as "52.37".
      jsonWriter.writeString(lat);
    }
    String lng = object.lng;
    if (lng != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("lng");
      jsonWriter.writeString(lng);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
