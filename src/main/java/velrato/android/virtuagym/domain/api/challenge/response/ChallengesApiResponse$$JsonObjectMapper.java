/*
 * Converts a challenge search body to a ChallengesApiResponse and back. parse loops over the
 * top-level keys, and parseField builds the list from the "result" array one element at a time
 * through the shared challenge mapper. serialize writes that array, then hands the same open
 * object to the parent mapper for the envelope keys.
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
import java.util.ArrayList;

/**
 * Maps the challenge search response; the "result" key is read here and every other key is passed to the
 * parent mapper.
 */
public final class ChallengesApiResponse$$JsonObjectMapper extends JsonMapper<ChallengesApiResponse> {
  public static final JsonMapper<ChallengeJsonModel> CHALLENGE_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ChallengeJsonModel.class);
  public JsonMapper<BaseApiResponse<ChallengeJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ChallengeJsonModel>>() {});

  @Override
  public ChallengesApiResponse parse(JsonParser jsonParser) throws IOException {
    ChallengesApiResponse instance = new ChallengesApiResponse();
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
      // After a parsed array the parser sits on END_ARRAY, so this skip does nothing there. It
      // only matters for an object or array nobody read, such as an object under "result".
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ChallengesApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ChallengeJsonModel> collection = new ArrayList<ChallengeJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is parsed in place, and a non-object element such as null becomes a null
          // entry, so [{...}, null] yields a list of two with the second null.
          collection.add(CHALLENGE_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        // A missing "result" never reaches this branch, while a present but non-array value clears
        // results to null.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ChallengesApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.results != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ChallengeJsonModel element : object.results) {
        // Null entries are left out, so that two-element list comes back with one element after a
        // write and a parse.
        if (element != null) {
          CHALLENGE_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
