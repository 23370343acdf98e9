package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

/**
 * Streaming mapper for ClubServiceJsonModel; all three fields are nullable strings.
 */
public final class ClubServiceJsonModel$$JsonObjectMapper extends JsonMapper<ClubServiceJsonModel> {
  
  @Override
  public ClubServiceJsonModel parse(JsonParser jsonParser) {
    ClubServiceJsonModel instance = new ClubServiceJsonModel();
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
  public void parseField(ClubServiceJsonModel instance, String fieldName, JsonParser jsonParser) {
    if ("icon".equals(fieldName)) {
      // A null default means an absent or non-text value leaves the field null.
      instance.icon = jsonParser.r(null);
    } else if ("service_id".equals(fieldName)) {
      instance.service_id = jsonParser.r(null);
    } else if ("text".equals(fieldName)) {
      instance.text = jsonParser.r(null);
    }
  }

  @Override
  public void serialize(ClubServiceJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    String icon = object.icon;
    // Each null field is left out of the output, so a round trip keeps absent keys absent.
    if (icon != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("icon");
      jsonWriter.p(icon);
    }
    String serviceId = object.service_id;
    if (serviceId != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("service_id");
      jsonWriter.p(serviceId);
    }
    String text = object.text;
    if (text != null) {
      p0.g.a.a.c jsonWriter = (p0.g.a.a.l.c) jsonGenerator;
      jsonWriter.f("text");
      jsonWriter.p(text);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
