package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class CoachMembershipJsonModel$$JsonObjectMapper extends JsonMapper<CoachMembershipJsonModel> {
  /**
   * Non-object input is skipped and returns null. Unknown keys are skipped value and all.
   */
  @Override public CoachMembershipJsonModel parse(JsonParser jsonParser) {
    CoachMembershipJsonModel instance = new CoachMembershipJsonModel();
    if (((c) jsonParser).h == null) {
      jsonParser.u();
    }
    if (((c) jsonParser).h != f.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    // skipChildren after each field leaves the parser on the value's last token, so the next
    // advance lands on a key or the closing brace.
    while (jsonParser.u() != f.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override public void parseField(CoachMembershipJsonModel instance, String fieldName, JsonParser jsonParser) {
    if ("max_clients".equals(fieldName)) {
      instance.max_clients = jsonParser.n();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.r(null);
    }
  }

  @Override public void serialize(CoachMembershipJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    // Always written, so an absent value goes out as 0.
    jsonGenerator.f("max_clients");
    jsonGenerator.l(object.max_clients);
    // A null type is omitted rather than written as JSON null.
    if (object.type != null) {
      p0.g.a.a.c jsonGenerator1 = jsonGenerator;
      ((p0.g.a.a.l.c) jsonGenerator1).f("type");
      ((p0.g.a.a.l.c) jsonGenerator1).p(object.type);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
