/*
 * Reads and writes the club goal response envelope. parseField handles "result" itself, building
 * the goal list with the ClubGoalJsonModel mapper. Every other key goes to the BaseApiResponse
 * mapper, which fills the shared envelope fields on the same instance. serialize writes the list
 * first and then has the parent mapper add its fields inside the same braces.
 */
package velrato.android.common.domain.api.clubgoal.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubgoal.ClubGoalJsonModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps the club goal response; the "result" key is read here and every other key is passed to the
 * parent mapper.
 */
public final class ClubGoalApiResponse$$JsonObjectMapper extends JsonMapper<ClubGoalApiResponse> {
  /**
   * Looked up once when the class loads and shared by every instance of this mapper.
   */
  public static final JsonMapper<ClubGoalJsonModel> CLUB_GOAL_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ClubGoalJsonModel.class);
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument at runtime. That lets
   * LoganSquare find the mapper for BaseApiResponse of ClubGoalJsonModel.
   */
  public JsonMapper<BaseApiResponse<ClubGoalJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubGoalJsonModel>>() {});

  @Override
  public ClubGoalApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubGoalApiResponse instance = new ClubGoalApiResponse();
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
  public void parseField(ClubGoalApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A "result" that is not an array, a JSON null included, sets results to null, so getResults
      // can return null.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubGoalJsonModel> collection = new ArrayList<ClubGoalJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed from the token the parser is on. An element that is not an
          // object parses to null and is still added, so [null, {...}] yields two entries.
          collection.add(CLUB_GOAL_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        instance.results = null;
      }
    } else {
      // Any key other than "result" is left to the parent mapper, which fills the envelope fields.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubGoalApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.results != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ClubGoalJsonModel element : object.results) {
        if (element != null) {
          // Null entries are skipped. The true argument makes each goal write its own braces.
          CLUB_GOAL_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passing false lets the parent add its fields to the object that this method opened, rather
    // than writing a nested object.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
