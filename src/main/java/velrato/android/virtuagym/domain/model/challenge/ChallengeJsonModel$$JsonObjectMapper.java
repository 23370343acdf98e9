/*
 * Moves a challenge object between a Jackson stream and a ChallengeJsonModel. parse advances to
 * the opening brace, then for each key moves onto the value and hands it to parseField, whose
 * chain of key comparisons picks the one field to fill. serialize writes the fields back in that
 * same key order. The challenge response mappers reach this class through their LoganSquare lookup
 * for ChallengeJsonModel.
 */
package velrato.android.virtuagym.domain.model.challenge;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps ChallengeJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ChallengeJsonModel$$JsonObjectMapper extends JsonMapper<ChallengeJsonModel> {
  @Override
  public ChallengeJsonModel parse(JsonParser jsonParser) throws IOException {
    ChallengeJsonModel instance = new ChallengeJsonModel();
    // A parser that has not been read yet has no current token, and advancing once puts it on the
    // first token. A parser already placed on a value, as inside a "result" array, is left where
    // it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // For a JSON null the skip does nothing and null is returned. For an array the whole array is
    // skipped, so the caller's loop continues after it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Steps from the key onto its value, the position every branch in parseField reads from.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Values read by parseField are scalars, so this only skips objects or arrays under keys
      // parseField ignores, such as an unknown "stats": {...}.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChallengeJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    // Keys are compared exactly and case-sensitively. A key that repeats is read each time, and
    // the last value wins.
    if ("challenge_id".equals(fieldName)) {
      instance.challengeId = jsonParser.getValueAsLong();
    }
    else if ("club_id".equals(fieldName)) {
      instance.clubId = jsonParser.getValueAsLong();
    }
    else if ("user_id".equals(fieldName)) {
      instance.userId = jsonParser.getValueAsLong();
    }
    else if ("start".equals(fieldName)) {
      // The JSON key "start" fills startDate and "end" fills endDate, and serialize writes them
      // back under the same keys.
      instance.startDate = jsonParser.getValueAsLong();
    }
    else if ("type".equals(fieldName)) {
      // A JSON null reads as 0, true as 1 and false as 0, so these int fields accept booleans as
      // well as numbers.
      instance.type = jsonParser.getValueAsInt();
    }
    else if ("end".equals(fieldName)) {
      instance.endDate = jsonParser.getValueAsLong();
    }
    else if ("goal".equals(fieldName)) {
      instance.goal = jsonParser.getValueAsLong();
    }
    else if ("participant_count".equals(fieldName)) {
      instance.participantCount = jsonParser.getValueAsLong();
    }
    else if ("progress".equals(fieldName)) {
      instance.progress = jsonParser.getValueAsLong();
    }
    else if ("name".equals(fieldName)) {
      // getValueAsString(null) gives null for a JSON null and the number's text for a number, so
      // "name": 7 is stored as "7".
      instance.name = jsonParser.getValueAsString(null);
    }
    else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    }
    else if ("image_url".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    }
    else if ("thumbnail_url".equals(fieldName)) {
      instance.thumbnailUrl = jsonParser.getValueAsString(null);
    }
    else if ("goal_unit".equals(fieldName)) {
      instance.goalUnit = jsonParser.getValueAsString(null);
    }
    else if ("activity_name".equals(fieldName)) {
      instance.activityName = jsonParser.getValueAsString(null);
    }
    else if ("rules".equals(fieldName)) {
      instance.rules = jsonParser.getValueAsString(null);
    }
    else if ("privacy".equals(fieldName)) {
      instance.privacy = jsonParser.getValueAsInt();
    }
    else if ("prize".equals(fieldName)) {
      instance.prize = jsonParser.getValueAsString(null);
    }
    else if ("group_name".equals(fieldName)) {
      instance.groupName = jsonParser.getValueAsString(null);
    }
    else if ("share_url".equals(fieldName)) {
      instance.shareUrl = jsonParser.getValueAsString(null);
    }
    else if ("featured".equals(fieldName)) {
      instance.featured = jsonParser.getValueAsInt();
    }
    else if ("joined".equals(fieldName)) {
      instance.joined = jsonParser.getValueAsInt();
    }
    else if ("has_badge".equals(fieldName)) {
      instance.hasBadge = jsonParser.getValueAsInt();
    }
    else if ("requires_confirmation".equals(fieldName)) {
      instance.requiresConfirmation = jsonParser.getValueAsInt();
    }
    else if ("has_rankings".equals(fieldName)) {
      instance.hasRankings = jsonParser.getValueAsInt();
    }
  }

  @Override
  public void serialize(ChallengeJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Number fields are written even when 0, so the output always carries them, and parsing it
    // gives back the same values.
    jsonGenerator.writeNumberField("challenge_id", object.challengeId);
    jsonGenerator.writeNumberField("club_id", object.clubId);
    jsonGenerator.writeNumberField("user_id", object.userId);
    jsonGenerator.writeNumberField("start", object.startDate);
    jsonGenerator.writeNumberField("type", object.type);
    jsonGenerator.writeNumberField("end", object.endDate);
    jsonGenerator.writeNumberField("goal", object.goal);
    jsonGenerator.writeNumberField("participant_count", object.participantCount);
    jsonGenerator.writeNumberField("progress", object.progress);
    // String fields are left out when null, and parsing output without them leaves them null
    // again.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.imageUrl != null) {
      jsonGenerator.writeStringField("image_url", object.imageUrl);
    }
    if (object.thumbnailUrl != null) {
      jsonGenerator.writeStringField("thumbnail_url", object.thumbnailUrl);
    }
    if (object.goalUnit != null) {
      jsonGenerator.writeStringField("goal_unit", object.goalUnit);
    }
    if (object.activityName != null) {
      jsonGenerator.writeStringField("activity_name", object.activityName);
    }
    if (object.rules != null) {
      jsonGenerator.writeStringField("rules", object.rules);
    }
    jsonGenerator.writeNumberField("privacy", object.privacy);
    if (object.prize != null) {
      jsonGenerator.writeStringField("prize", object.prize);
    }
    if (object.groupName != null) {
      jsonGenerator.writeStringField("group_name", object.groupName);
    }
    if (object.shareUrl != null) {
      jsonGenerator.writeStringField("share_url", object.shareUrl);
    }
    jsonGenerator.writeNumberField("featured", object.featured);
    jsonGenerator.writeNumberField("joined", object.joined);
    jsonGenerator.writeNumberField("has_badge", object.hasBadge);
    jsonGenerator.writeNumberField("requires_confirmation", object.requiresConfirmation);
    jsonGenerator.writeNumberField("has_rankings", object.hasRankings);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
