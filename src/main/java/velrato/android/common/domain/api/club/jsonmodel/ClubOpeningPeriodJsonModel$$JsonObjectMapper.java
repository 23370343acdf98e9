/*
 * Converts a club opening period, a day number plus start and end text, between JSON and the
 * model. parse feeds each key of one object to parseField. serialize always writes day, but writes
 * end and start only when they are not null.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubOpeningPeriodJsonModel$$JsonObjectMapper extends JsonMapper<ClubOpeningPeriodJsonModel> {
  
  @Override
  public ClubOpeningPeriodJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubOpeningPeriodJsonModel instance = new ClubOpeningPeriodJsonModel();
    if (((ParserMinimalBase) jsonParser).getCurrentToken() ==  null) {
      jsonParser.nextToken();
    }
    // Input that is not an object is skipped and gives null.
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
  public void parseField(ClubOpeningPeriodJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("day".equals(fieldName)) {
      // getValueAsInt takes an integer directly and parses a numeric string, so 3 and "3" both
      // give 3; a JSON null or unparsable text gives 0.
      instance.day = jsonParser.getValueAsInt();
    } else if ("end".equals(fieldName)) {
      // Times are kept as the text received, with no format check; a number here is stored as its
      // text.
      instance.end = jsonParser.getValueAsString(null);
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(ClubOpeningPeriodJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // day is a primitive with no null state, so it is written even when the JSON never had it, as
    // whatever value the instance holds.
    int _day = object.day;
    jsonGenerator.writeFieldName("day");
    jsonGenerator.writeNumber(_day);
    String end = object.end;
    if (end != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("end");
      jsonWriter.writeString(end);
    }
    String start = object.start;
    if (start != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonWriter = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
      jsonWriter.writeFieldName("start");
      jsonWriter.writeString(start);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
