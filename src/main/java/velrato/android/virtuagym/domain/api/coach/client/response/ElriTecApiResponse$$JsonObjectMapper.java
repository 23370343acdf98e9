/*
 * Converts ElriTecApiResponse to and from JSON using Jackson's streaming parser and generator.
 * parse walks the top-level object one field at a time and hands each name and value to
 * parseField. parseField builds the "result" array with the shared item mapper and forwards every
 * other key to the BaseApiResponse mapper. serialize writes "result" first and then lets that
 * parent mapper add its fields inside the same object.
 */
package velrato.android.virtuagym.domain.api.coach.client.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.api.coach.client.jsonmodel.ElriTecJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ElriTecApiResponse$$JsonObjectMapper extends JsonMapper<ElriTecApiResponse> {
  /**
   * Static, so one item mapper is shared by every instance and is used for each array element in
   * both directions.
   */
  public static final JsonMapper<ElriTecJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_COACH_CLIENT_JSONMODEL_COACHCLIENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ElriTecJsonModel.class);
  /**
   * Handles every key other than "result" on parse, and writes the fields that BaseApiResponse
   * contributes on serialize.
   */
  public JsonMapper<BaseApiResponse<ElriTecJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ElriTecJsonModel>>() {});

  @Override
  public ElriTecApiResponse parse(JsonParser jsonParser) throws IOException {
    ElriTecApiResponse instance = new ElriTecApiResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the opening-brace check below.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any value that is not an object, such as a JSON null or an array, yields null; skipChildren
    // consumes a whole array or object so the stream ends up just past it.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // parseField may leave the parser on the start of a nested value it ignored, for example an
      // unknown object; skipChildren jumps past it so the next loop step lands on a field name.
      // After a consumed "result" array the token is END_ARRAY, and skipChildren leaves it there.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ElriTecApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A non-array value, for example "result": null, gives a null list rather than an empty one.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ElriTecJsonModel> collection1 = new ArrayList<ElriTecJsonModel>();
        // A JSON null element makes the item mapper return null, which is still added, so [{...},
        // null] gives a list of size 2.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ElriTecJsonModel item1 = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_COACH_CLIENT_JSONMODEL_COACHCLIENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(item1);
        }
        instance.results = collection1;
      } else {
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ElriTecApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    List<ElriTecJsonModel> list5 = object.results;
    ElriTecJsonModel item5;
    // A null list omits the key entirely, while an empty list writes "result": [].
    if (list5 != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (Iterator<ElriTecJsonModel> iterator5 = list5.iterator(); iterator5.hasNext(); ) {
        item5 = iterator5.next();
        // Null elements are dropped here, so the size-2 list from the parse example is written
        // back with one element.
        if (item5 != null) {
          VELRATO_ANDROID_VIRTUAGYM_DOMAIN_API_COACH_CLIENT_JSONMODEL_COACHCLIENTJSONMODEL__JSONOBJECTMAPPER.serialize(item5, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // false keeps the parent from writing its own braces, so its fields go into the object that is
    // already open, after "result".
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
