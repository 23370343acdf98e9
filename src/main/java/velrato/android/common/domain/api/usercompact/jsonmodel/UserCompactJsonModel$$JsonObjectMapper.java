package velrato.android.common.domain.api.usercompact.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class UserCompactJsonModel$$JsonObjectMapper extends JsonMapper<UserCompactJsonModel> {
  @Override
  public UserCompactJsonModel parse(JsonParser jsonParser) {
    UserCompactJsonModel instance = new UserCompactJsonModel();
    if (((c) jsonParser).h == null) {
      jsonParser.u();
    }
    if (((c) jsonParser).h != f.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    while (jsonParser.u() != f.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(UserCompactJsonModel instance, String fieldName, JsonParser jsonParser) {
    if ("is_online".equals(fieldName)) {
      // Keys not listed here are ignored without error, leaving the field at its Java default.
      instance.online = jsonParser.l();
    } else if ("user_avatar".equals(fieldName)) {
      // A JSON null gives a null string here rather than an exception.
      instance.avatar = jsonParser.r(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.displayName = jsonParser.r(null);
    } else if ("user_id".equals(fieldName)) {
      // Missing ids stay 0, so 0 cannot tell a missing id from a real one.
      instance.userId = jsonParser.n();
    }
  }

  @Override
  public void serialize(UserCompactJsonModel object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    // Boolean and int fields are always written, while null strings are left out entirely.
    jsonGenerator.f("is_online");
    jsonGenerator.a(object.online);
    if (object.avatar != null) {
      jsonGenerator.f("user_avatar");
      jsonGenerator.p(object.avatar);
    }
    if (object.displayName != null) {
      jsonGenerator.f("user_displayname");
      jsonGenerator.p(object.displayName);
    }
    jsonGenerator.f("user_id");
    jsonGenerator.l(object.userId);
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
