/*
 * Reads and writes a Comment as a flat JSON object of scalar values using snake_case keys. parse
 * loops over the object's keys and calls parseField, which matches each key to one field and
 * ignores the rest. serialize writes the strings only when they are non-null and always writes the
 * three int fields.
 */
package velrato.android.virtuagym.domain.db.community;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class Comment$$JsonObjectMapper extends JsonMapper<Comment> {

  @Override
  public Comment parse(JsonParser jsonParser) throws IOException {
    Comment instance = new Comment();
    // Steps onto the first token when the parser has not read one yet.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, such as a string or array, yields null after the value is skipped.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // A value that parseField did not use, such as a nested object under an unknown key, is
      // skipped here so the next key is read correctly.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(Comment instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("comment".equals(fieldName)) {
      // getValueAsString(null) returns the text of a string, the textual form of a number or
      // boolean, and null for JSON null, objects or arrays.
      instance.comment = jsonParser.getValueAsString(null);
    } else if ("comment_id".equals(fieldName)) {
      // getValueAsInt gives 0 for JSON null or non-numeric text, so a missing id and a null id
      // look the same once parsed.
      instance.commentId = jsonParser.getValueAsInt();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jsonParser.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayname = jsonParser.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(Comment object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.comment != null) {
      jsonGenerator.writeFieldName("comment");
      jsonGenerator.writeString(object.comment);
    }

    // ints are always written, so a comment parsed without "comment_id" is written back with 0.
    jsonGenerator.writeFieldName("comment_id");
    jsonGenerator.writeNumber(object.commentId);

    jsonGenerator.writeFieldName("timestamp");
    jsonGenerator.writeNumber(object.timestamp);

    if (object.userAvatar != null) {
      jsonGenerator.writeFieldName("user_avatar");
      jsonGenerator.writeString(object.userAvatar);
    }

    if (object.userDisplayname != null) {
      jsonGenerator.writeFieldName("user_displayname");
      jsonGenerator.writeString(object.userDisplayname);
    }

    jsonGenerator.writeFieldName("user_id");
    jsonGenerator.writeNumber(object.userId);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
