/*
 * Reads and writes ActivityJsonModel with a Jackson streaming parser and generator, under
 * LoganSquare's JsonMapper. parse walks one JSON object key by key and hands each value to
 * parseField, which matches the key against a fixed list and sets one field; serialize writes the
 * same keys back. Boxed fields turn a JSON null into null and are written only when set. Primitive
 * fields take the parser's default on null and are always written. The four per-set lists are read
 * element by element, keeping nulls in place.
 */
package velrato.android.activity_core.domain.api.activity.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * LoganSquare's mapper of ActivityJsonModel (the code its annotation processor writes for the @JsonField keys):
 * unknown keys are skipped, a JSON null leaves a primitive field at its default.
 */
public final class ActivityJsonModel$$JsonObjectMapper extends JsonMapper<ActivityJsonModel> {

  /**
   * Expects the parser on the object's START_OBJECT or before any token. It leaves the parser on
   * the matching END_OBJECT, so a caller reading a list of these can call nextToken to reach the
   * next one.
   */
  @Override
  public ActivityJsonModel parse(JsonParser jsonParser) throws IOException {
    ActivityJsonModel instance = new ActivityJsonModel();
    // A fresh parser has no current token yet, so it is moved to the first one; a parser already
    // inside a stream keeps its position.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything but an object yields null. An array or object value is skipped whole, so a
    // top-level [ {...} ] gives null rather than its first element.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and nextToken then moves onto its value, which is
    // what parseField reads.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // When the value was an object or array that parseField did not consume, such as an unknown
      // key holding {...}, this jumps to its closing token so the next pass lands on the next key.
      // After a list field the parser already sits on END_ARRAY, and nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches the key by exact, case-sensitive comparison in a fixed order and returns after the
   * first match; an unknown key sets nothing.
   */
  @Override
  public void parseField(ActivityJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("act_id".equals(fieldName)) {
      // Boxed id: a JSON null gives null, and any other token goes through getValueAsLong, so a
      // non-numeric string such as "abc" gives 0, not null.
      instance.remoteId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
      return;
    }
    if ("actdef_id".equals(fieldName)) {
      // Primitive field: a JSON null reads as 0 through getValueAsLong's default, so a null and a
      // real 0 look the same.
      instance.activityDefinitionId = jsonParser.getValueAsLong();
      return;
    }
    if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
      return;
    }
    if ("activity_log_time".equals(fieldName)) {
      instance.activityLogTime = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
      return;
    }
    if ("timestamp_edit".equals(fieldName)) {
      instance.timeSynced = jsonParser.getValueAsLong();
      return;
    }
    if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsLong();
      return;
    }
    if ("logged_duration".equals(fieldName)) {
      instance.loggedDuration = jsonParser.getValueAsLong();
      return;
    }
    if ("speed".equals(fieldName)) {
      // The double is narrowed to float, so 2.123456789 is kept as about 2.1234567.
      instance.avgSpeed = (float) jsonParser.getValueAsDouble();
      return;
    }
    if ("distance".equals(fieldName)) {
      instance.distance = (float) jsonParser.getValueAsDouble();
      return;
    }
    if ("kcal".equals(fieldName)) {
      instance.kcal = jsonParser.getValueAsInt();
      return;
    }
    if ("done".equals(fieldName)) {
      instance.done = jsonParser.getValueAsInt();
      return;
    }
    if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
      return;
    }
    if ("time_based".equals(fieldName)) {
      // getValueAsBoolean gives false for a JSON null or for any token it cannot read as true.
      instance.setTypeFlag = jsonParser.getValueAsBoolean();
      return;
    }
    if ("reps".equals(fieldName)) {
      // Only a JSON array fills the list. Any other value, including null or a single number such
      // as "reps": 5, sets the list to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A null element is kept as a null entry, so [10, null, 8] becomes a list of three
          // entries.
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.repsInSets = collection;
      } else {
        instance.repsInSets = null;
      }
      return;
    }
    if ("time_reps".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.secondsInSets = collection;
      } else {
        instance.secondsInSets = null;
      }
      return;
    }
    if ("weights".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Float> collection = new ArrayList<Float>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Float.valueOf((float) jsonParser.getValueAsDouble()));
        }
        instance.weightsInSets = collection;
      } else {
        instance.weightsInSets = null;
      }
      return;
    }
    if ("rest_sets".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.restTimesInSets = collection;
      } else {
        instance.restTimesInSets = null;
      }
      return;
    }
    if ("rest_after_exercise".equals(fieldName)) {
      instance.restBetweenActivities = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
      return;
    }
    if ("rest_period".equals(fieldName)) {
      instance.restBetweenSets = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
      return;
    }
    if ("plan_instance_id".equals(fieldName)) {
      instance.bribeRioId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
      return;
    }
    if ("plan_id".equals(fieldName)) {
      instance.elraLorId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
      return;
    }
    if ("plan_day_index".equals(fieldName)) {
      instance.planDayIndex = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
      return;
    }
    if ("order".equals(fieldName)) {
      instance.order = jsonParser.getValueAsInt();
      return;
    }
    if ("note".equals(fieldName)) {
      // Passing null as the default makes a JSON null, an object or an array read as null.
      instance.notes = jsonParser.getValueAsString(null);
      return;
    }
    if ("personal_note".equals(fieldName)) {
      instance.personalNote = jsonParser.getValueAsString(null);
      return;
    }
    if ("external_origin".equals(fieldName)) {
      instance.externalOrigin = jsonParser.getValueAsString(null);
      return;
    }
    if ("external_activity_type".equals(fieldName)) {
      instance.externalActivityType = jsonParser.getValueAsString(null);
      return;
    }
    if ("external_activity_id".equals(fieldName)) {
      instance.externalActivityId = jsonParser.getValueAsString(null);
      return;
    }
    if ("is_linked_to_next_in_order".equals(fieldName)) {
      instance.isLinkedToNextInOrder = jsonParser.getValueAsBoolean();
      return;
    }
  }

  @Override
  public void serialize(ActivityJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null boxed field is left out rather than written as JSON null. On reading, the missing key
    // leaves the field untouched by parseField.
    if (object.remoteId != null) {
      jsonGenerator.writeNumberField("act_id", object.remoteId);
    }
    // Primitive fields are always written, so a 0 read from a JSON null comes back out as 0.
    jsonGenerator.writeNumberField("actdef_id", object.activityDefinitionId);
    if (object.userId != null) {
      jsonGenerator.writeNumberField("user_id", object.userId);
    }
    if (object.activityLogTime != null) {
      jsonGenerator.writeNumberField("activity_log_time", object.activityLogTime);
    }
    jsonGenerator.writeNumberField("timestamp_edit", object.timeSynced);
    jsonGenerator.writeNumberField("duration", object.duration);
    jsonGenerator.writeNumberField("logged_duration", object.loggedDuration);
    jsonGenerator.writeNumberField("speed", object.avgSpeed);
    jsonGenerator.writeNumberField("distance", object.distance);
    jsonGenerator.writeNumberField("kcal", object.kcal);
    jsonGenerator.writeNumberField("done", object.done);
    jsonGenerator.writeNumberField("deleted", object.deleted);
    jsonGenerator.writeBooleanField("time_based", object.setTypeFlag);
    if (object.repsInSets != null) {
      jsonGenerator.writeFieldName("reps");
      jsonGenerator.writeStartArray();
      // Null entries are dropped, so [10, null, 8] is written as [10,8]. Read back, the list has
      // two entries and the 8 moves to the second place.
      for (Integer element : object.repsInSets) {
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.secondsInSets != null) {
      jsonGenerator.writeFieldName("time_reps");
      jsonGenerator.writeStartArray();
      for (Integer element : object.secondsInSets) {
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.weightsInSets != null) {
      jsonGenerator.writeFieldName("weights");
      jsonGenerator.writeStartArray();
      for (Float element : object.weightsInSets) {
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.restTimesInSets != null) {
      jsonGenerator.writeFieldName("rest_sets");
      jsonGenerator.writeStartArray();
      for (Integer element : object.restTimesInSets) {
        if (element != null) {
          jsonGenerator.writeNumber(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.restBetweenActivities != null) {
      jsonGenerator.writeNumberField("rest_after_exercise", object.restBetweenActivities);
    }
    if (object.restBetweenSets != null) {
      jsonGenerator.writeNumberField("rest_period", object.restBetweenSets);
    }
    if (object.bribeRioId != null) {
      jsonGenerator.writeNumberField("plan_instance_id", object.bribeRioId);
    }
    if (object.elraLorId != null) {
      jsonGenerator.writeNumberField("plan_id", object.elraLorId);
    }
    if (object.planDayIndex != null) {
      jsonGenerator.writeNumberField("plan_day_index", object.planDayIndex);
    }
    jsonGenerator.writeNumberField("order", object.order);
    if (object.notes != null) {
      jsonGenerator.writeStringField("note", object.notes);
    }
    if (object.personalNote != null) {
      jsonGenerator.writeStringField("personal_note", object.personalNote);
    }
    if (object.externalOrigin != null) {
      jsonGenerator.writeStringField("external_origin", object.externalOrigin);
    }
    if (object.externalActivityType != null) {
      jsonGenerator.writeStringField("external_activity_type", object.externalActivityType);
    }
    if (object.externalActivityId != null) {
      jsonGenerator.writeStringField("external_activity_id", object.externalActivityId);
    }
    jsonGenerator.writeBooleanField("is_linked_to_next_in_order", object.isLinkedToNextInOrder);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
