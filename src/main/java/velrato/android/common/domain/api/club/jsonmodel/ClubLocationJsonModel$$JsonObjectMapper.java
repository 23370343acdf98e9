package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

/**
 * Streaming mapper for ClubLocationJsonModel; lat and lng are kept as strings, not numbers.
 */
public final class ClubLocationJsonModel$$JsonObjectMapper extends JsonMapper<ClubLocationJsonModel> {
  
  @Override
  public ClubLocationJsonModel parse(JsonParser jsonParser) {
    ClubLocationJsonModel instance = new ClubLocationJsonModel();
    // Moves a fresh parser onto its first token before checking for an object start.
    if (((c) jsonParser).h ==  null) {
      jsonParser.u();
    }
    if (((c) jsonParser).h !=  f.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    while (jsonParser.u() !=  f.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(ClubLocationJsonModel instance, String fieldName, JsonParser jsonParser) {
    if ("lat".equals(fieldName)) {
      // Passing null as the default means a missing or non-text value leaves lat null.
      instance.lat = jsonParser.r(null);
    } else if ("lng".equals(fieldName)) {
      instance.lng = jsonParser.r(null);
    }
  }

  @Override
  public void serialize(ClubLocationJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    String lat = object.lat;
    // Null coordinates are omitted from output rather than written as JSON null.
    if (lat != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("lat");
      jsonWriter.p(lat);
    }
    String lng = object.lng;
    if (lng != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("lng");
      jsonWriter.p(lng);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
