/*
 * Reads and writes one member-coach link made of three numeric ids: member_id, coach_member_id and
 * club_id. parse walks the object key by key through parseField, and serialize writes all three
 * ids back.
 */
package velrato.android.common.domain.api.clubmembercoaches.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Streaming mapper for ClubMemberCoachesJsonModel; absent fields keep their defaults.
 */
public final class ClubMemberCoachesJsonModel$$JsonObjectMapper extends JsonMapper<ClubMemberCoachesJsonModel> {

  @Override
  public ClubMemberCoachesJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubMemberCoachesJsonModel instance = new ClubMemberCoachesJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null or any other input that is not an object returns null, after skipping it.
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
  public void parseField(ClubMemberCoachesJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Each id falls back to 0 when it is missing or null. If a key appears twice, the last value
    // read is kept.
    if ("member_id".equals(fieldName)) {
      instance.memberId = jsonParser.getValueAsLong();
    } else if ("coach_member_id".equals(fieldName)) {
      instance.coachMemberId = jsonParser.getValueAsLong();
    } else if ("club_id".equals(fieldName)) {
      instance.clubId = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(ClubMemberCoachesJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // All three ids are written on every call, so a round trip of {"member_id": 5} gives
    // {"member_id": 5, "coach_member_id": 0, "club_id": 0}.
    jsonGenerator.writeNumberField("member_id", object.memberId);
    jsonGenerator.writeNumberField("coach_member_id", object.coachMemberId);
    jsonGenerator.writeNumberField("club_id", object.clubId);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
