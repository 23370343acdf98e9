package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import p0.g.a.a.j.c;

/**
 * LoganSquare mapper for Comment; unknown keys are ignored and int fields keep 0 when absent.
 */
public final class Comment$$JsonObjectMapper extends JsonMapper<Comment> {

  @Override
  public Comment parse(JsonParser jsonParser) throws IOException {
    Comment instance = new Comment();
    // Read the first token when the parser has not started yet.
    if (((c) jsonParser).h == null) {
      jsonParser.u();
    }
    // Non-object input is skipped and returns null.
    if (((c) jsonParser).h != JsonToken.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    // x() skips any part of a value that parseField did not consume.
    while (jsonParser.u() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(Comment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment".equals(fieldName)) {
      // r(null) gives null when the value is not a string.
      instance.comment = jsonParser.r(null);
    } else if ("comment_id".equals(fieldName)) {
      instance.commentId = jsonParser.n();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.n();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.r(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.r(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.n();
    }
  }

  @Override
  public void serialize(Comment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }

    // Null strings are left out, while int fields below are always written, even when 0.
    if (object.comment != null) {
      jsonGenerator.f("comment");
      jsonGenerator.p(object.comment);
    }

    jsonGenerator.f("comment_id");
    jsonGenerator.l(object.commentId);

    jsonGenerator.f("timestamp");
    jsonGenerator.l(object.timestamp);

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
