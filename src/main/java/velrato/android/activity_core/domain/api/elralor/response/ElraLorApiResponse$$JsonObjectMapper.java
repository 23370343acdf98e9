/*
 * Reads and writes the plans answer. parseField handles "result" with the plan mapper and passes
 * every other key, such as statusCode, to the BaseApiResponse mapper, which fills the inherited
 * fields of the same instance.
 */
package velrato.android.activity_core.domain.api.elralor.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.activity_core.domain.api.elralor.jsonmodel.ElraLorJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.io.IOException;
import java.util.ArrayList;

/**
 * LoganSquare's mapper of ElraLorApiResponse (the code its annotation processor writes): the "result" list is
 * read here, every other key goes to the parent mapper.
 */
public final class ElraLorApiResponse$$JsonObjectMapper extends JsonMapper<ElraLorApiResponse> {
  public static final JsonMapper<ElraLorJsonModel> ELRA_LOR_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ElraLorJsonModel.class);
  /**
   * The anonymous ParameterizedType subclass keeps the generic argument at runtime, so LoganSquare
   * can find the envelope mapper for BaseApiResponse<ElraLorJsonModel>. It is looked up once per
   * mapper instance.
   */
  public JsonMapper<BaseApiResponse<ElraLorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ElraLorJsonModel>>() {});

  @Override
  public ElraLorApiResponse parse(JsonParser jsonParser) throws IOException {
    ElraLorApiResponse instance = new ElraLorApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A non-object answer, such as a bare array, yields null rather than an empty response.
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
  public void parseField(ElraLorApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElraLorJsonModel> collection = new ArrayList<ElraLorJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element starts on its own START_OBJECT, and a null element in the array is stored
          // as a null plan.
          collection.add(ELRA_LOR_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.result = collection;
      } else {
        // A null or non-array result leaves the list null, so getResults returns null instead of
        // an empty list.
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElraLorApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ElraLorJsonModel element : object.result) {
        if (element != null) {
          ELRA_LOR_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // Passes false so the envelope fields, such as statusCode and timestamp, go into the object
    // opened above, after result.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
