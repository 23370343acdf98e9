/*
 * Maps a JSON response carrying one group under the result key to GroupDetailApiResponse and back.
 * The result object is parsed and written by the shared GroupJsonModel mapper. All other keys go
 * to the BaseApiResponse parent mapper, which also adds its fields after result when serializing.
 */
package velrato.android.common.domain.api.group.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class GroupDetailApiResponse$$JsonObjectMapper extends JsonMapper<GroupDetailApiResponse> {
  public static final JsonMapper<GroupJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupJsonModel.class);

  public JsonMapper<BaseApiResponse<GroupJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<GroupJsonModel>>() {});

  @Override
  public GroupDetailApiResponse parse(JsonParser jp) throws IOException {
    GroupDetailApiResponse object = new GroupDetailApiResponse();
    if (((ParserMinimalBase) jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    if (((ParserMinimalBase) jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GroupDetailApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // If result is not an object the group mapper returns null, so result stays null. For an
      // object, the nested mapper reads it up to its closing brace before the outer loop
      // continues.
      instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER.parse(jp);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GroupDetailApiResponse object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // A null result omits the key. Otherwise the group is written as a complete nested object,
    // which is why the flag is true.
    if (object.result != null) {
      jgen.writeFieldName("result");
      VELRATO_ANDROID_COMMON_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jgen, true);
    }
    // The false flag merges the parent's fields into the object opened above instead of starting a
    // new one.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
