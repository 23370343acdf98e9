/*
 * Turns one plan JSON object into an ElraLorJsonModel and back. parse walks the object's keys and
 * hands each value to parseField, which matches the key, reads the value with Jackson's coercing
 * getters and returns. Activities nested inside days go to the ActivityJsonModel mapper held in a
 * static field. serialize writes the fields in a fixed order and leaves out nulls.
 */
package velrato.android.activity_core.domain.api.elralor.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare's mapper of ElraLorJsonModel (the code its annotation processor writes for the @JsonField keys):
 * unknown keys are skipped, a JSON null leaves a primitive field at its default.
 */
public final class ElraLorJsonModel$$JsonObjectMapper extends JsonMapper<ElraLorJsonModel> {
  /**
   * Looked up once when the class loads, then shared by parse and serialize for every activity of
   * every day.
   */
  private static final JsonMapper<ActivityJsonModel> ACTIVITY_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);

  @Override
  public ElraLorJsonModel parse(JsonParser jsonParser) throws IOException {
    ElraLorJsonModel instance = new ElraLorJsonModel();
    // A fresh parser has no current token yet, while a parser handed over by an outer mapper
    // already sits on this value.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value other than an object, such as a JSON null inside the plans array, is skipped and
    // gives null rather than an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME, moves to its value and lets parseField read it.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips a whole object or array that parseField left unread, such as the value of an unknown
      // key. After a scalar or a fully consumed array, the current token is not a start token, so
      // nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElraLorJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("planid".equals(fieldName)) {
      // Only a JSON null gives a null id. getValueAsLong turns a numeric string such as "42" into
      // 42 and anything unparseable into 0.
      instance.remoteId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
      return;
    }
    if ("name".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the text of a number, so 7 becomes
      // "7".
      instance.name = jsonParser.getValueAsString(null);
      return;
    }
    if ("timestamp_edit".equals(fieldName)) {
      // Primitive fields stay 0 when the key is missing or null, since getValueAsLong returns 0
      // for a null token.
      instance.timestampEdit = jsonParser.getValueAsLong();
      return;
    }
    if ("ord".equals(fieldName)) {
      instance.order = jsonParser.getValueAsLong();
      return;
    }
    if ("thumbnail".equals(fieldName)) {
      instance.thumbnail = jsonParser.getValueAsString(null);
      return;
    }
    if ("descr".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
      return;
    }
    if ("difficulty".equals(fieldName)) {
      instance.difficulty = jsonParser.getValueAsInt();
      return;
    }
    if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsLong();
      return;
    }
    if ("goal".equals(fieldName)) {
      instance.goal = jsonParser.getValueAsLong();
      return;
    }
    if ("privacy_setting".equals(fieldName)) {
      instance.privacySetting = jsonParser.getValueAsInt();
      return;
    }
    if ("equipment".equals(fieldName)) {
      instance.equipment = jsonParser.getValueAsString(null);
      return;
    }
    if ("equipment_keys".equals(fieldName)) {
      // Anything but an array, including a JSON null, sets the list to null rather than leaving an
      // empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as text, and a JSON null element is kept as a null entry.
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.equipmentKeys = collection;
      } else {
        instance.equipmentKeys = null;
      }
      return;
    }
    if ("day_names".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.dayNames = collection;
      } else {
        instance.dayNames = null;
      }
      return;
    }
    if ("repeat".equals(fieldName)) {
      instance.repeat = jsonParser.getValueAsInt();
      return;
    }
    if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
      return;
    }
    if ("perweek".equals(fieldName)) {
      instance.perWeek = jsonParser.getValueAsInt();
      return;
    }
    if ("is_custom".equals(fieldName)) {
      // true and false coerce to 1 and 0, so boolean flags also land in these int fields.
      instance.isCustom = jsonParser.getValueAsInt();
      return;
    }
    if ("is_public".equals(fieldName)) {
      instance.isPublic = jsonParser.getValueAsInt();
      return;
    }
    if ("is_circuit_training".equals(fieldName)) {
      instance.isCircuitTraining = jsonParser.getValueAsInt();
      return;
    }
    if ("clubid".equals(fieldName)) {
      instance.clubId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
      return;
    }
    if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
      return;
    }
    if ("days".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<List<ActivityJsonModel>> collection = new ArrayList<List<ActivityJsonModel>>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each entry of days becomes one inner list. A non-array entry is stored as null so
          // later entries keep their positions: [[a], null, []] gives three entries, namely one
          // activity, null and an empty list.
          if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
            ArrayList<ActivityJsonModel> inner = new ArrayList<ActivityJsonModel>();
            while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              // The activity mapper reads from the current START_OBJECT and ends on its
              // END_OBJECT, so the loop's nextToken moves on to the next element. A non-object
              // element is added as null.
              inner.add(ACTIVITY_JSON_MODEL_MAPPER.parse(jsonParser));
            }
            collection.add(inner);
          } else {
            collection.add(null);
          }
        }
        instance.days = collection;
      } else {
        instance.days = null;
      }
      return;
    }
  }

  @Override
  public void serialize(ElraLorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Boxed and reference fields are written only when set, while primitives are always written,
    // so a missing duration goes out as 0.
    if (object.remoteId != null) {
      jsonGenerator.writeNumberField("planid", object.remoteId);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    jsonGenerator.writeNumberField("timestamp_edit", object.timestampEdit);
    jsonGenerator.writeNumberField("ord", object.order);
    if (object.thumbnail != null) {
      jsonGenerator.writeStringField("thumbnail", object.thumbnail);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("descr", object.description);
    }
    jsonGenerator.writeNumberField("difficulty", object.difficulty);
    jsonGenerator.writeNumberField("duration", object.duration);
    jsonGenerator.writeNumberField("goal", object.goal);
    jsonGenerator.writeNumberField("privacy_setting", object.privacySetting);
    if (object.equipment != null) {
      jsonGenerator.writeStringField("equipment", object.equipment);
    }
    if (object.equipmentKeys != null) {
      jsonGenerator.writeFieldName("equipment_keys");
      jsonGenerator.writeStartArray();
      // Null elements are dropped, so a list of three with one null is written as two.
      for (String element : object.equipmentKeys) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.dayNames != null) {
      jsonGenerator.writeFieldName("day_names");
      jsonGenerator.writeStartArray();
      for (String element : object.dayNames) {
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    jsonGenerator.writeNumberField("repeat", object.repeat);
    jsonGenerator.writeNumberField("pro", object.pro);
    jsonGenerator.writeNumberField("perweek", object.perWeek);
    jsonGenerator.writeNumberField("is_custom", object.isCustom);
    jsonGenerator.writeNumberField("is_public", object.isPublic);
    jsonGenerator.writeNumberField("is_circuit_training", object.isCircuitTraining);
    if (object.clubId != null) {
      jsonGenerator.writeNumberField("clubid", object.clubId);
    }
    jsonGenerator.writeNumberField("deleted", object.deleted);
    if (object.days != null) {
      jsonGenerator.writeFieldName("days");
      jsonGenerator.writeStartArray();
      for (List<ActivityJsonModel> day : object.days) {
        // A null day is left out entirely rather than written as null, so on a round trip the days
        // after it move up one index.
        if (day != null) {
          jsonGenerator.writeStartArray();
          for (ActivityJsonModel element : day) {
            if (element != null) {
              ACTIVITY_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
            }
          }
          jsonGenerator.writeEndArray();
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
