package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import p0.g.a.a.j.c;

/**
 * LoganSquare mapper for RankedUser; unknown keys are ignored and missing primitives keep their
 * defaults of 0 and false.
 */
public final class RankedUser$$JsonObjectMapper extends JsonMapper<RankedUser> {

  @Override
  public RankedUser parse(JsonParser jsonParser) throws IOException {
    RankedUser instance = new RankedUser();
    // Start the parser when it has no current token.
    if (((c) jsonParser).h == null) {
      jsonParser.u();
    }
    // Non-object input returns null after skipping it.
    if (((c) jsonParser).h != JsonToken.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    // x() keeps the loop aligned on keys after each value.
    while (jsonParser.u() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(RankedUser instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("dif_since_start".equals(fieldName)) {
      // r(null) yields null for a non-string value.
      instance.difSinceStart = jsonParser.r(null);
    } else if ("in_progress".equals(fieldName)) {
      instance.inProgress = jsonParser.l();
    } else if ("ranking".equals(fieldName)) {
      instance.ranking = jsonParser.n();
    } else if ("unit".equals(fieldName)) {
      instance.unit = jsonParser.r(null);
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.r(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.r(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.n();
    }
  }

  @Override
  public void serialize(RankedUser object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    // Only null strings are omitted; booleans and ints are always written.
    if (object.difSinceStart != null) {
      jsonGenerator.f("dif_since_start");
      jsonGenerator.p(object.difSinceStart);
    }

    jsonGenerator.f("in_progress");
    jsonGenerator.a(object.inProgress);

    jsonGenerator.f("ranking");
    jsonGenerator.l(object.ranking);

    if (object.unit != null) {
      jsonGenerator.f("unit");
      jsonGenerator.p(object.unit);
    }

    if (object.userAvatar != null) {
      jsonGenerator.f("user_avatar");
      jsonGenerator.p(object.userAvatar);
    }

    if (object.userDisplayname != null) {
      jsonGenerator.f("user_displayname");
      jsonGenerator.p(object.userDisplayname);
    }

    jsonGenerator.f("user_id");
    jsonGenerator.l(object.userId);

    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }

}
