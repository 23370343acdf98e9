/*
 * Moves a schedule event object between a Jackson stream and a ScheduleEventJsonModel, including
 * its nested instructors and link. parse walks the event's keys, and parseField fills one field
 * per key, handing the "instructors" array and the "link" object to the two nested mappers.
 * serialize writes the keys back in the same order with the same nested mappers. Several fields
 * are boxed, so a JSON null stays null instead of turning into 0 or false.
 */
package velrato.android.virtuagym.domain.model.schedule;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps ScheduleEventJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ScheduleEventJsonModel$$JsonObjectMapper extends JsonMapper<ScheduleEventJsonModel> {
  /**
   * Built once when the class loads and shared by all calls. Instructor elements and the link
   * object are parsed through these rather than through a LoganSquare lookup.
   */
  private static final JsonMapper<InstructorJsonModel> INSTRUCTOR_MAPPER = new InstructorJsonModel$$JsonObjectMapper();
  private static final JsonMapper<ScheduleEventLinkJsonModel> LINK_MAPPER = new ScheduleEventLinkJsonModel$$JsonObjectMapper();
  @Override
  public ScheduleEventJsonModel parse(JsonParser jsonParser) throws IOException {
    ScheduleEventJsonModel instance = new ScheduleEventJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // The instructors loop ends on END_ARRAY and the link mapper consumes its value, so this
      // skip only acts on unread objects or arrays under unknown keys.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleEventJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("event_id".equals(fieldName)) {
      instance.eventId = jsonParser.getValueAsString(null);
    }
    else if ("activity_id".equals(fieldName)) {
      instance.activityId = jsonParser.getValueAsInt();
    }
    else if ("max_attendees".equals(fieldName)) {
      // Each key fills the field named in its branch, for example "max_attendees" into clubId and
      // "booking_opens_at" into start. serialize writes every field back under the same key, so a
      // pair must be changed in both methods together.
      instance.clubId = jsonParser.getValueAsInt();
    }
    else if ("booking_opens_at".equals(fieldName)) {
      instance.start = jsonParser.getValueAsLong();
    }
    else if ("late_cancel_window".equals(fieldName)) {
      // Boxed: a JSON null leaves duration null, while any other value goes through getValueAsInt.
      // So "90" gives 90, and a non-numeric string gives 0 rather than null.
      instance.duration = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("location".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("instructor_name".equals(fieldName)) {
      instance.color = jsonParser.getValueAsString(null);
    }
    else if ("has_credits".equals(fieldName)) {
      // getValueAsBoolean reads true and false directly and treats a non-zero integer as true, so
      // 1 gives true, and 0 or null gives false.
      instance.cancelled = jsonParser.getValueAsBoolean();
    }
    else if ("start".equals(fieldName)) {
      instance.bookingOpens = jsonParser.getValueAsLong();
    }
    else if ("end".equals(fieldName)) {
      instance.bookingCloses = jsonParser.getValueAsLong();
    }
    else if ("cancelled".equals(fieldName)) {
      instance.bookable = jsonParser.getValueAsInt();
    }
    else if ("full".equals(fieldName)) {
      // The same pattern for a nullable boolean: JSON null keeps booked null, 1 or true gives
      // TRUE, and 0 or false gives FALSE.
      instance.booked = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean());
    }
    else if ("public".equals(fieldName)) {
      instance.full = jsonParser.getValueAsBoolean();
    }
    else if ("spots_left".equals(fieldName)) {
      instance.maxParticipants = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("reserved".equals(fieldName)) {
      instance.waitingListEnabled = jsonParser.getValueAsInt();
    }
    else if ("waitlist_size".equals(fieldName)) {
      instance.participantCount = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("cancel_note".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    }
    else if ("bookable".equals(fieldName)) {
      instance.onWaitingList = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean());
    }
    else if ("booked".equals(fieldName)) {
      instance.requiresCredits = jsonParser.getValueAsInt();
    }
    else if ("can_join_waitlist".equals(fieldName)) {
      instance.enoughCredits = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean());
    }
    else if ("booking_enabled".equals(fieldName)) {
      instance.cancelable = jsonParser.getValueAsInt();
    }
    else if ("studio_only".equals(fieldName)) {
      instance.virtual = jsonParser.getValueAsInt();
    }
    else if ("bookable_online_only".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    }
    else if ("created_at".equals(fieldName)) {
      instance.cancelDeadline = jsonParser.getValueAsLong();
    }
    else if ("booking_note".equals(fieldName)) {
      instance.externalUrl = jsonParser.getValueAsString(null);
    }
    else if ("allows_late_cancel".equals(fieldName)) {
      instance.checkedIn = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Boolean.valueOf(jsonParser.getValueAsBoolean());
    }
    else if ("sort_order".equals(fieldName)) {
      instance.credits = jsonParser.getValueAsInt();
    }
    else if ("online".equals(fieldName)) {
      instance.external = jsonParser.getValueAsBoolean();
    }
    else if ("instructors".equals(fieldName)) {
      // A missing key leaves instructors untouched, a non-array value sets it to null, and an
      // empty array gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InstructorJsonModel> collection = new ArrayList<InstructorJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed in place by the instructor mapper, and a JSON null element adds
          // a null entry, so [{...}, null] gives a list of two.
          collection.add(INSTRUCTOR_MAPPER.parse(jsonParser));
        }
        instance.instructors = collection;
      } else {
        instance.instructors = null;
      }
    }
    else if ("link".equals(fieldName)) {
      instance.link = LINK_MAPPER.parse(jsonParser);
    }
  }

  @Override
  public void serialize(ScheduleEventJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.eventId != null) {
      jsonGenerator.writeStringField("event_id", object.eventId);
    }
    jsonGenerator.writeNumberField("activity_id", object.activityId);
    jsonGenerator.writeNumberField("max_attendees", object.clubId);
    jsonGenerator.writeNumberField("booking_opens_at", object.start);
    // Boxed fields are written only when non-null and are unboxed on write. A null is left out of
    // the output, so parsing that output never assigns the field, while 0 is written and reads
    // back as 0.
    if (object.duration != null) {
      jsonGenerator.writeNumberField("late_cancel_window", object.duration);
    }
    if (object.name != null) {
      jsonGenerator.writeStringField("location", object.name);
    }
    if (object.color != null) {
      jsonGenerator.writeStringField("instructor_name", object.color);
    }
    // Primitive booleans are always written, so false appears as "has_credits": false rather than
    // being omitted.
    jsonGenerator.writeBooleanField("has_credits", object.cancelled);
    jsonGenerator.writeNumberField("start", object.bookingOpens);
    jsonGenerator.writeNumberField("end", object.bookingCloses);
    jsonGenerator.writeNumberField("cancelled", object.bookable);
    if (object.booked != null) {
      jsonGenerator.writeBooleanField("full", object.booked);
    }
    jsonGenerator.writeBooleanField("public", object.full);
    if (object.maxParticipants != null) {
      jsonGenerator.writeNumberField("spots_left", object.maxParticipants);
    }
    jsonGenerator.writeNumberField("reserved", object.waitingListEnabled);
    if (object.participantCount != null) {
      jsonGenerator.writeNumberField("waitlist_size", object.participantCount);
    }
    if (object.status != null) {
      jsonGenerator.writeStringField("cancel_note", object.status);
    }
    if (object.onWaitingList != null) {
      jsonGenerator.writeBooleanField("bookable", object.onWaitingList);
    }
    jsonGenerator.writeNumberField("booked", object.requiresCredits);
    if (object.enoughCredits != null) {
      jsonGenerator.writeBooleanField("can_join_waitlist", object.enoughCredits);
    }
    jsonGenerator.writeNumberField("booking_enabled", object.cancelable);
    jsonGenerator.writeNumberField("studio_only", object.virtual);
    jsonGenerator.writeNumberField("bookable_online_only", object.pro);
    jsonGenerator.writeNumberField("created_at", object.cancelDeadline);
    if (object.externalUrl != null) {
      jsonGenerator.writeStringField("booking_note", object.externalUrl);
    }
    if (object.checkedIn != null) {
      jsonGenerator.writeBooleanField("allows_late_cancel", object.checkedIn);
    }
    jsonGenerator.writeNumberField("sort_order", object.credits);
    jsonGenerator.writeBooleanField("online", object.external);
    if (object.instructors != null) {
      jsonGenerator.writeFieldName("instructors");
      jsonGenerator.writeStartArray();
      for (InstructorJsonModel element : object.instructors) {
        // Null instructor entries are dropped, so the two-element list from a [{...}, null] parse
        // is written back with one element.
        if (element != null) {
          INSTRUCTOR_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.link != null) {
      jsonGenerator.writeFieldName("link");
      // true makes the link mapper write its own braces, so the link appears as a nested object
      // after the "link" key.
      LINK_MAPPER.serialize(object.link, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
