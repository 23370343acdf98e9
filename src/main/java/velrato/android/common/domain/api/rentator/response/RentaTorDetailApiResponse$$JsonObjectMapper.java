/*
 * Converts a single-item response between JSON and RentaTorDetailApiResponse. The "result" key
 * holds one object, read and written by the static RentaTorJsonModel mapper, and every other key
 * goes to the BaseApiResponse mapper. parse visits each key in order and delegates to parseField.
 * serialize writes "result" first and the parent's fields after it, inside the same object.
 */
package velrato.android.common.domain.api.rentator.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.rentator.jsonmodel.RentaTorJsonModel;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class RentaTorDetailApiResponse$$JsonObjectMapper extends JsonMapper<RentaTorDetailApiResponse> {
    public static final JsonMapper<RentaTorJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(RentaTorJsonModel.class);
    public JsonMapper<BaseApiResponse<RentaTorJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<RentaTorJsonModel>>() {});

  @Override
  public RentaTorDetailApiResponse parse(JsonParser parser) throws IOException {
    RentaTorDetailApiResponse instance = new RentaTorDetailApiResponse();
    if (((ParserMinimalBase) parser).getCurrentToken() == null) {
      parser.nextToken();
    }

    // A top-level value that is not an object is skipped and produces null.
    if (((ParserMinimalBase) parser).getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }

    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // This skips whatever the field handler did not consume, so the next nextToken call lands on
      // a key or on the closing brace.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(RentaTorDetailApiResponse instance, String fieldName, JsonParser parser) throws IOException {
    if ("result".equals(fieldName)) {
      // The parser already sits on the value token, which the element mapper takes as its starting
      // point.
      instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.parse(parser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, parser);
    }
  }

  @Override
  public void serialize(RentaTorDetailApiResponse object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }


    // A null result leaves the key out entirely instead of writing "result": null.
    if (object.result != null) {
      generator.writeFieldName("result");
      // Passing true makes the element mapper wrap the item in its own braces, which gives
      // "result": {...}.
      VELRATO_ANDROID_COMMON_DOMAIN_API_RENTATOR_JSONMODEL_SOCIALUPDATEJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, generator, true);
    }

    parentObjectMapper.serialize(object, generator, false);

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
