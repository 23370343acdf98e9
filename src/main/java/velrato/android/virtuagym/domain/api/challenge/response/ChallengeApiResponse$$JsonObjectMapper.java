/*
 * Converts a single-challenge response body to a ChallengeApiResponse and back through two
 * cooperating mappers. parse drives a key loop over the top-level object and parseField routes
 * each value. serialize writes the challenge, then lets the parent mapper append its own keys into
 * the same object.
 */
package velrato.android.virtuagym.domain.api.challenge.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.challenge.ChallengeJsonModel;

import java.io.IOException;

/**
 * Maps the challenge response; the "result" key is read here and every other key is passed to the
 * parent mapper.
 */
public final class ChallengeApiResponse$$JsonObjectMapper extends JsonMapper<ChallengeApiResponse> {
  public static final JsonMapper<ChallengeJsonModel> CHALLENGE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ChallengeJsonModel.class);
  /**
   * Held per mapper instance. The anonymous ParameterizedType subclass carries the generic
   * BaseApiResponse<ChallengeJsonModel> type, so LoganSquare can find the matching envelope
   * mapper.
   */
  public JsonMapper<BaseApiResponse<ChallengeJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ChallengeJsonModel>>() {});

  @Override
  public ChallengeApiResponse parse(JsonParser jsonParser) throws IOException {
    ChallengeApiResponse instance = new ChallengeApiResponse();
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
  public void parseField(ChallengeApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A JSON null or other non-object value makes the challenge mapper return null, so result
      // stays null and getResults gives an empty list.
      instance.result = CHALLENGE_JSON_MODEL_MAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ChallengeApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      CHALLENGE_JSON_MODEL_MAPPER.serialize(object.result, jsonGenerator, true);
    }
    // false keeps the parent from opening a second object, so its keys land beside "result" inside
    // the braces this method owns.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
