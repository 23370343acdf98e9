/*
 * Converts a list response between JSON and RentaTorApiResponse, reading and writing the "result"
 * array itself and handing every other key to the mapper for BaseApiResponse. parse walks the
 * object's keys and calls parseField for each one, and parseField builds the list element by
 * element with the static RentaTorJsonModel mapper. serialize writes the array first and then lets
 * the parent mapper add its fields to the same object.
 */
package velrato.android.common.domain.api.rentator.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class RentaTorApiResponse$$JsonObjectMapper extends JsonMapper<RentaTorApiResponse> {
    public static final JsonMapper<RentaTorJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(RentaTorJsonModel.class);
    public JsonMapper<BaseApiResponse<RentaTorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<RentaTorJsonModel>>() {});

  @Override
  public RentaTorApiResponse parse(JsonParser parser) throws IOException {
    RentaTorApiResponse instance = new RentaTorApiResponse();
    // A parser that has not been advanced yet has no current token, so it is moved onto the first
    // token before the type check.
    if (((ParserMinimalBase) parser).getCurrentToken() == null) {
      parser.nextToken();
    }

    // Anything other than an object, such as a top-level array, is skipped whole and yields null
    // instead of an empty instance.
    if (((ParserMinimalBase) parser).getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }

    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // This passes over any nested value that parseField left unread, so the loop resumes at the
      // next key. It does nothing when the handler already stopped on an END_ARRAY.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RentaTorApiResponse instance, String fieldName, JsonParser parser) throws IOException {
    if ("result".equals(fieldName)) {
      if (((ParserMinimalBase) parser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<RentaTorJsonModel> list21 = new ArrayList<RentaTorJsonModel>();
        while (parser.nextToken() != JsonToken.END_ARRAY) {
          list21.add(VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.parse(parser));
        }
        instance.result = list21;
      } else {
        // A "result" that is JSON null or not an array sets the list to null rather than to an
        // empty list.
        instance.result = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, parser);
    }
  }

  @Override
  public void serialize(RentaTorApiResponse object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    List<RentaTorJsonModel> lst = object.result;
    if (lst != null) {
      // the helper opens the "result" array and returns an iterator over the list
      Iterator iterator = CommonUtilsKt.iteratorAfterFilter(generator, "result", lst);
      while (iterator.hasNext()) {
        RentaTorJsonModel rentaTorJsonModel = (RentaTorJsonModel) iterator.next();
        // Null entries are dropped, so a list of three with one null is written as a two-element
        // array.
        if (rentaTorJsonModel != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.serialize(rentaTorJsonModel, generator, true);
        }
      }
      generator.writeEndArray();
    }

    // Passing false keeps the parent mapper from opening its own object, so its fields land beside
    // "result".
    parentObjectMapper.serialize(object, generator, false);

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
