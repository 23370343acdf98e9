/*
 * Maps a response object whose "result" key holds an array of LorvaTraJsonModel records. The
 * "result" key is handled here, with each element going through the shared element mapper, and
 * every other key goes to the mapper for BaseApiResponse<LorvaTraJsonModel>. serialize writes
 * "result" first and then lets that parent mapper add its fields to the same object.
 */
package velrato.android.common.domain.api.lorvatra.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.lorvatra.jsonmodel.LorvaTraJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class LorvaTraApiResponse$$JsonObjectMapper extends JsonMapper<LorvaTraApiResponse> {
  /**
   * Static, so all instances of this mapper share one element mapper, looked up from LoganSquare
   * when the class is initialized.
   */
  public static final JsonMapper<LorvaTraJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_LORVATRA_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(LorvaTraJsonModel.class);
  /**
   * Handles the keys of BaseApiResponse; it is looked up through a ParameterizedType because a
   * generic type argument cannot be given as a plain class literal.
   */
  public JsonMapper<BaseApiResponse<LorvaTraJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<LorvaTraJsonModel>>() {});

  @Override
  public LorvaTraApiResponse parse(JsonParser jp) throws IOException {
    LorvaTraApiResponse instance = new LorvaTraApiResponse();
    if (((ParserMinimalBase)jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(LorvaTraApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // Any value other than an array, including JSON null or an object, sets results to null;
      // when the key is absent, the field keeps its default null.
      if (((ParserMinimalBase)jp).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<LorvaTraJsonModel> collection1 = new ArrayList<LorvaTraJsonModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // Each element parse leaves the parser on that element's closing token, so the next
          // nextToken lands on the next element or on the end of the array; an element that is not
          // an object adds null to the list.
          LorvaTraJsonModel item1 = VELRATO_ANDROID_COMMON_DOMAIN_API_LORVATRA_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.results = collection1;
      } else {
        instance.results = null;
      }
    }
    else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(LorvaTraApiResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    {
      List<LorvaTraJsonModel> lista = object.results;
      if (lista != null) {
        // writes the "result" field name, opens the array and iterates the list
        jsonGenerator.writeFieldName("result");
        jsonGenerator.writeStartArray();
        Iterator iterator = lista.iterator();

        while (iterator.hasNext()) {
          LorvaTraJsonModel object1 = (LorvaTraJsonModel) iterator.next();
          // Null elements are dropped, so a list of [a, null, b] is written as a two-element
          // array.
          if (object1 != null) {
            VELRATO_ANDROID_COMMON_DOMAIN_API_LORVATRA_JSONMODEL_FOODPLANJSONMODEL__JSONOBJECTMAPPER.serialize(object1, jsonGenerator, true);
          }
        }

        jsonGenerator.writeEndArray();
      }
    }

    // Passing false keeps the parent from opening its own object, so its fields join this one
    // after "result".
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
