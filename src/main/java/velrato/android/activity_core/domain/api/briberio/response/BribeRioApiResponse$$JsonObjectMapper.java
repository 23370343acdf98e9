/*
 * Reads a plan instance response into BribeRioApiResponse and writes it back. parse accepts only
 * an object and, key by key, leaves the parser on the value for parseField. "result" is collected
 * with the BribeRioJsonModel mapper. serialize emits "result" before the base keys, all inside one
 * object when writeStartAndEnd is true.
 */
package velrato.android.activity_core.domain.api.briberio.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.activity_core.domain.api.briberio.jsonmodel.BribeRioJsonModel;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps the plan instance response; the "result" key is read here and every other key is passed to the
 * parent mapper.
 */
public final class BribeRioApiResponse$$JsonObjectMapper extends JsonMapper<BribeRioApiResponse> {
  public static final JsonMapper<BribeRioJsonModel> BRIBE_RIO_JSON_MODEL_MAPPER = LoganSquare.mapperFor(BribeRioJsonModel.class);
  /**
   * A ParameterizedType is needed to look up the mapper for the generic
   * BaseApiResponse<BribeRioJsonModel>.
   */
  public JsonMapper<BaseApiResponse<BribeRioJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BribeRioJsonModel>>() {});

  @Override
  public BribeRioApiResponse parse(JsonParser jsonParser) throws IOException {
    BribeRioApiResponse instance = new BribeRioApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // A non-object value, e.g. a top-level array, is skipped whole and the result is null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Keeps the loop aligned on key tokens by skipping nested content that parseField did not
      // read.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BribeRioApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<BribeRioJsonModel> collection = new ArrayList<BribeRioJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Elements are added as the element mapper returns them and kept in array order.
          collection.add(BRIBE_RIO_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        // Any non-array "result", such as null or an object, gives null instead of an empty list.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BribeRioApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.results != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (BribeRioJsonModel element : object.results) {
        if (element != null) {
          // Each element writes its own braces. Null elements are left out, so a list of 3 with
          // one null writes 2 objects.
          BRIBE_RIO_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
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
