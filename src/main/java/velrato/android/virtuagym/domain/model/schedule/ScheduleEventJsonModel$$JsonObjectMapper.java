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
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleEventJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("event_id".equals(fieldName)) {
      instance.eventId = jsonParser.getValueAsString(null);
    }
    else if ("club_id".equals(fieldName)) {
      instance.clubId = jsonParser.getValueAsLong();
    }
    else if ("activity_id".equals(fieldName)) {
      instance.activityId = jsonParser.getValueAsInt();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("color".equals(fieldName)) {
      instance.color = jsonParser.getValueAsString(null);
    }
    else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsInt();
    }
    else if ("duration".equals(fieldName)) {
      instance.duration = jsonParser.getValueAsInt();
    }
    else if ("cancelled".equals(fieldName)) {
      instance.cancelled = jsonParser.getValueAsBoolean();
    }
    else if ("booking_opens".equals(fieldName)) {
      instance.bookingOpens = jsonParser.getValueAsInt();
    }
    else if ("booking_closes".equals(fieldName)) {
      instance.bookingCloses = jsonParser.getValueAsInt();
    }
    else if ("bookable".equals(fieldName)) {
      instance.bookable = jsonParser.getValueAsInt();
    }
    else if ("booked".equals(fieldName)) {
      instance.booked = jsonParser.getValueAsBoolean();
    }
    else if ("full".equals(fieldName)) {
      instance.full = jsonParser.getValueAsBoolean();
    }
    else if ("max_participants".equals(fieldName)) {
      instance.maxParticipants = jsonParser.getValueAsInt();
    }
    else if ("waiting_list_enabled".equals(fieldName)) {
      instance.waitingListEnabled = jsonParser.getValueAsInt();
    }
    else if ("participant_count".equals(fieldName)) {
      instance.participantCount = jsonParser.getValueAsInt();
    }
    else if ("status".equals(fieldName)) {
      instance.status = jsonParser.getValueAsString(null);
    }
    else if ("on_waiting_list".equals(fieldName)) {
      instance.onWaitingList = jsonParser.getValueAsBoolean();
    }
    else if ("requires_credits".equals(fieldName)) {
      instance.requiresCredits = jsonParser.getValueAsInt();
    }
    else if ("enough_credits".equals(fieldName)) {
      instance.enoughCredits = jsonParser.getValueAsBoolean();
    }
    else if ("cancelable".equals(fieldName)) {
      instance.cancelable = jsonParser.getValueAsInt();
    }
    else if ("virtual".equals(fieldName)) {
      instance.virtual = jsonParser.getValueAsInt();
    }
    else if ("pro".equals(fieldName)) {
      instance.pro = jsonParser.getValueAsInt();
    }
    else if ("cancel_deadline".equals(fieldName)) {
      instance.cancelDeadline = jsonParser.getValueAsInt();
    }
    else if ("external_url".equals(fieldName)) {
      instance.externalUrl = jsonParser.getValueAsString(null);
    }
    else if ("checked_in".equals(fieldName)) {
      instance.checkedIn = jsonParser.getValueAsBoolean();
    }
    else if ("credits".equals(fieldName)) {
      instance.credits = jsonParser.getValueAsInt();
    }
    else if ("external".equals(fieldName)) {
      instance.external = jsonParser.getValueAsBoolean();
    }
    else if ("instructors".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<InstructorJsonModel> collection = new ArrayList<InstructorJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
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
    jsonGenerator.writeNumberField("club_id", object.clubId);
    jsonGenerator.writeNumberField("activity_id", object.activityId);
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.color != null) {
      jsonGenerator.writeStringField("color", object.color);
    }
    jsonGenerator.writeNumberField("start", object.start);
    jsonGenerator.writeNumberField("duration", object.duration);
    jsonGenerator.writeBooleanField("cancelled", object.cancelled);
    jsonGenerator.writeNumberField("booking_opens", object.bookingOpens);
    jsonGenerator.writeNumberField("booking_closes", object.bookingCloses);
    jsonGenerator.writeNumberField("bookable", object.bookable);
    jsonGenerator.writeBooleanField("booked", object.booked);
    jsonGenerator.writeBooleanField("full", object.full);
    jsonGenerator.writeNumberField("max_participants", object.maxParticipants);
    jsonGenerator.writeNumberField("waiting_list_enabled", object.waitingListEnabled);
    jsonGenerator.writeNumberField("participant_count", object.participantCount);
    if (object.status != null) {
      jsonGenerator.writeStringField("status", object.status);
    }
    jsonGenerator.writeBooleanField("on_waiting_list", object.onWaitingList);
    jsonGenerator.writeNumberField("requires_credits", object.requiresCredits);
    jsonGenerator.writeBooleanField("enough_credits", object.enoughCredits);
    jsonGenerator.writeNumberField("cancelable", object.cancelable);
    jsonGenerator.writeNumberField("virtual", object.virtual);
    jsonGenerator.writeNumberField("pro", object.pro);
    jsonGenerator.writeNumberField("cancel_deadline", object.cancelDeadline);
    if (object.externalUrl != null) {
      jsonGenerator.writeStringField("external_url", object.externalUrl);
    }
    jsonGenerator.writeBooleanField("checked_in", object.checkedIn);
    jsonGenerator.writeNumberField("credits", object.credits);
    jsonGenerator.writeBooleanField("external", object.external);
    if (object.instructors != null) {
      jsonGenerator.writeFieldName("instructors");
      jsonGenerator.writeStartArray();
      for (InstructorJsonModel element : object.instructors) {
        if (element != null) {
          INSTRUCTOR_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.link != null) {
      jsonGenerator.writeFieldName("link");
      LINK_MAPPER.serialize(object.link, jsonGenerator, true);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
