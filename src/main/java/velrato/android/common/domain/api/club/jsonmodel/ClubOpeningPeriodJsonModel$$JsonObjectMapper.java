package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

/**
 * Streaming mapper for ClubOpeningPeriodJsonModel; start and end are strings, day is an int.
 */
public final class ClubOpeningPeriodJsonModel$$JsonObjectMapper extends JsonMapper<ClubOpeningPeriodJsonModel> {
  
  @Override
  public ClubOpeningPeriodJsonModel parse(JsonParser jsonParser) {
    ClubOpeningPeriodJsonModel instance = new ClubOpeningPeriodJsonModel();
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
  public void parseField(ClubOpeningPeriodJsonModel instance, String fieldName, JsonParser jsonParser) {
    if ("day".equals(fieldName)) {
      // day is a primitive int, so an absent key leaves 0, which is indistinguishable from a sent
      // 0.
      instance.day = jsonParser.n();
    } else if ("end".equals(fieldName)) {
      instance.end = jsonParser.r(null);
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.r(null);
    }
  }

  @Override
  public void serialize(ClubOpeningPeriodJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    // day is always written, even when it was never received, whereas start and end are omitted
    // when null.
    int _day = object.day;
    jsonGenerator.f("day");
    jsonGenerator.l(_day);
    String end = object.end;
    if (end != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("end");
      jsonWriter.p(end);
    }
    String start = object.start;
    if (start != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("start");
      jsonWriter.p(start);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
