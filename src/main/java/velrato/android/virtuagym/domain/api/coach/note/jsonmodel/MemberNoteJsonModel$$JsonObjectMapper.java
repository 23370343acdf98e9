/*
 * Reads and writes MemberNoteJsonModel as one JSON object whose snake_case keys map onto its
 * public fields. parse moves onto the object, then for each key advances to the value and calls
 * parseField, which picks the accessor by key. serialize emits the fields in a fixed order, always
 * writing primitives and writing strings only when they are non-null.
 */
package velrato.android.virtuagym.domain.api.coach.note.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

public final class MemberNoteJsonModel$$JsonObjectMapper extends JsonMapper<MemberNoteJsonModel> {
  @Override
  public MemberNoteJsonModel parse(JsonParser jsonParser) throws IOException {
    MemberNoteJsonModel instance = new MemberNoteJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A value that is not an object, for example JSON null, produces null instead of an empty
    // note.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Without this skip, a nested object under an unknown key would be read as further field
      // names of this note.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MemberNoteJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared exactly; unknown keys are ignored and missing keys leave 0, false or null.
    if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getBooleanValue();
    } else if ("from_user_avatar".equals(fieldName)) {
      instance.fromUserAvatar = jsonParser.getValueAsString(null);
    } else if ("from_user_id".equals(fieldName)) {
      // The id fields and timestamp must arrive as JSON numbers, because getLongValue reads only
      // numeric tokens.
      instance.fromUserId = jsonParser.getLongValue();
    } else if ("from_user_name".equals(fieldName)) {
      instance.fromUserName = jsonParser.getValueAsString(null);
    } else if ("member_id".equals(fieldName)) {
      instance.memberId = jsonParser.getLongValue();
    } else if ("note_id".equals(fieldName)) {
      instance.noteId = jsonParser.getLongValue();
    } else if ("note_text".equals(fieldName)) {
      // getValueAsString(null) stores null for a JSON null and stores the text of a number or
      // boolean, so true becomes "true".
      instance.noteText = jsonParser.getValueAsString(null);
    } else if ("note_type".equals(fieldName)) {
      instance.noteType = jsonParser.getValueAsString(null);
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jsonParser.getLongValue();
    }
  }

  @Override
  public void serialize(MemberNoteJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // deleted and the numeric fields are written even at their defaults, so a parsed note that
    // lacked "timestamp" is written with "timestamp": 0.
    jsonGenerator.writeFieldName("deleted");
    jsonGenerator.writeBoolean(object.deleted);
    // Null strings drop their key, so a later parse restores null.
    if (object.fromUserAvatar != null) {
      jsonGenerator.writeFieldName("from_user_avatar");
      jsonGenerator.writeString(object.fromUserAvatar);
    }
    jsonGenerator.writeFieldName("from_user_id");
    jsonGenerator.writeNumber(object.fromUserId);
    if (object.fromUserName != null) {
      jsonGenerator.writeFieldName("from_user_name");
      jsonGenerator.writeString(object.fromUserName);
    }
    jsonGenerator.writeFieldName("member_id");
    jsonGenerator.writeNumber(object.memberId);
    jsonGenerator.writeFieldName("note_id");
    jsonGenerator.writeNumber(object.noteId);
    if (object.noteText != null) {
      jsonGenerator.writeFieldName("note_text");
      jsonGenerator.writeString(object.noteText);
    }
    if (object.noteType != null) {
      jsonGenerator.writeFieldName("note_type");
      jsonGenerator.writeString(object.noteType);
    }
    jsonGenerator.writeFieldName("timestamp");
    jsonGenerator.writeNumber(object.timestamp);
    // Only closes the object when this call opened it.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
