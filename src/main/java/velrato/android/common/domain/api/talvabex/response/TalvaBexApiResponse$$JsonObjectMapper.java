/*
 * Converts TalvaBexApiResponse to and from JSON, where "result" holds a single WelriNexJsonModel
 * object rather than an array. parse loops over the top-level keys. parseField decodes result with
 * the element mapper and sends every other key to the BaseApiResponse parent mapper. serialize
 * writes result first and then the parent's keys, all in the same object.
 */
package velrato.android.common.domain.api.talvabex.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class TalvaBexApiResponse$$JsonObjectMapper extends JsonMapper<TalvaBexApiResponse> {
  public static final JsonMapper<WelriNexJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(WelriNexJsonModel.class);
  public JsonMapper<BaseApiResponse<WelriNexJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<WelriNexJsonModel>>() {
  });

  @Override
  public TalvaBexApiResponse parse(JsonParser jp) throws IOException {
    TalvaBexApiResponse instance = new TalvaBexApiResponse();
    // This runs only for a parser that has not been advanced yet; a positioned parser keeps its
    // token.
    if (((ParserMinimalBase)jp).getCurrentToken()  == null){
      jp.nextToken();
    }
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      // A non-object root, such as null, returns null.
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips any nested value that parseField left unread, such as one under an unknown key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(TalvaBexApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // If result is not an object, for example "result": null, the element mapper returns null
      // and the field ends up null.
      instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(TalvaBexApiResponse object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null result is left out entirely. Passing true makes the element mapper wrap its keys in
    // their own nested object.
    if (object.result != null) {
      jgen.writeFieldName("result");
      VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jgen, true);
    }
    // Passing false lets the parent add its keys to this object without opening a new one.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
