/*
 * Reads and writes a banner response with Jackson's streaming API. parse walks one JSON object key
 * by key, and parseField builds the banner list from the result key and passes every other key to
 * the base response mapper. serialize writes the list first, then lets that same mapper add its
 * own keys to the same object.
 */
package velrato.android.common.domain.api.banner.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.banner.jsonmodel.BannerJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class BannerApiResponse$$JsonObjectMapper extends JsonMapper<BannerApiResponse> {
  public static final JsonMapper<BannerJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_BANNER_JSONMODEL_BANNERJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(BannerJsonModel.class);

  /**
   * Covers the BaseApiResponse keys. It is used only through parseField and through serialize with
   * writeStartAndEnd false, so it never opens or closes an object of its own.
   */
  public JsonMapper<BaseApiResponse<BannerJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<BannerJsonModel>>() {
  });

  @Override
  public BannerApiResponse parse(JsonParser jsonParser) throws IOException {
    BannerApiResponse instance = new BannerApiResponse();
    // A fresh parser has no current token, so one step reaches the opening brace; a parser a
    // caller has already placed on that brace is left where it is.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() ==  null) {
      jsonParser.nextToken();
    }
    // A JSON null or an array is skipped whole and gives null, not an empty response.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() !=  JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() !=  JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Passes over any nested value that parseField did not consume, so the next loop step lands
      // on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (((ParserMinimalBase) jsonParser).getCurrentToken() ==  JsonToken.START_ARRAY) {
        ArrayList<BannerJsonModel> collection = new ArrayList<BannerJsonModel>();
        // Whatever the element mapper returns, null included, is added; an empty array gives an
        // empty list, not null.
        while (jsonParser.nextToken() !=  JsonToken.END_ARRAY) {
          BannerJsonModel object = VELRATO_ANDROID_COMMON_DOMAIN_API_BANNER_JSONMODEL_BANNERJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection.add(object);
        }
        instance.results = collection;
      } else {
        // A value that is not an array, such as null or a string, clears the list.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(BannerApiResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<BannerJsonModel> results = object.results;
    if (results != null) {
      // No array start is written here, so this helper must leave the generator inside an open
      // array under the key result for the writeEndArray below to balance.
      Iterator i = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", results);
      while (i.hasNext()) {
        BannerJsonModel objectElement = (BannerJsonModel) i.next();
        // Null items are dropped on output: a list of three with one null writes two objects.
        if (objectElement != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_BANNER_JSONMODEL_BANNERJSONMODEL__JSONOBJECTMAPPER.serialize(objectElement, jsonGenerator, true);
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
