/*
 * Reads and writes a MemberPermissionsApiResponse as a JSON object through Jackson's streaming
 * parser and generator. The "result" key is decoded and encoded by the shared
 * MemberPermissionsJsonModel mapper. Every other key goes to the mapper for the generic base
 * response, which fills and writes the base class's fields on the same instance and inside the
 * same open object.
 */
package velrato.android.common.domain.api.memberpermissions.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.memberpermissions.jsonmodel.MemberPermissionsJsonModel;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class MemberPermissionsApiResponse$$JsonObjectMapper extends JsonMapper<MemberPermissionsApiResponse> {

  /**
   * Looked up once per mapper instance. The anonymous ParameterizedType subclass keeps the full
   * generic type BaseApiResponse<MemberPermissionsJsonModel> at runtime, so LoganSquare can return
   * the mapper for that exact parameterization.
   */
  public JsonMapper<BaseApiResponse<MemberPermissionsJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<MemberPermissionsJsonModel>>() {});
  public static final JsonMapper<MemberPermissionsJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_MEMBERPERMISSIONS_JSONMODEL_MEMBERPERMISSIONSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(MemberPermissionsJsonModel.class);

  @Override
  public MemberPermissionsApiResponse parse(JsonParser j) throws IOException {
    MemberPermissionsApiResponse instance = new MemberPermissionsApiResponse();
    // h holds the parser's current token
    if (((ParserMinimalBase) j).getCurrentToken() == null) {
      j.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty instance.
    if (((ParserMinimalBase) j).getCurrentToken() != JsonToken.START_OBJECT) {
      j.skipChildren();
      return null;
    }
    // Each pass reads a key, advances onto its value and dispatches it. skipChildren then steps
    // over any nested object or array left unread, so the next nextToken lands on a key or the
    // closing brace.
    while (j.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = j.getCurrentName();
      j.nextToken();
      parseField(instance, fieldName, j);
      j.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(MemberPermissionsApiResponse instance, String fieldName, JsonParser j) throws IOException {
    if ("result".equals(fieldName)) {
      instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_MEMBERPERMISSIONS_JSONMODEL_MEMBERPERMISSIONSJSONMODEL__JSONOBJECTMAPPER.parse(j);
      return;
    }
    parentObjectMapper.parseField(instance, fieldName, j);
  }


  @Override
  public void serialize(MemberPermissionsApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      VELRATO_ANDROID_COMMON_DOMAIN_API_MEMBERPERMISSIONS_JSONMODEL_MEMBERPERMISSIONSJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }

    // Passing false makes the parent write its fields into the object already opened here rather
    // than into a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
