/*
 * Maps UserPrivacyApiResponse to and from JSON. The "user_privacy_settings" object is handled by
 * the UserPrivacyJsonModel mapper and stored in privacySettings, and every other key goes to the
 * mapper for BaseApiResponse<UserPrivacyJsonModel>. parse creates the instance and loops over the
 * fields, calling parseField for each one; serialize writes the settings first and then the base
 * fields into the same object.
 */
package velrato.android.common.domain.api.userprivacy.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.userprivacy.jsonmodel.UserPrivacyJsonModel;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserPrivacyApiResponse$$JsonObjectMapper extends JsonMapper<UserPrivacyApiResponse> {
  public static final JsonMapper<UserPrivacyJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_USERPRIVACY_JSONMODEL_USERPRIVACYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserPrivacyJsonModel.class);
  /**
   * Held per mapper instance, unlike the static settings mapper; the anonymous ParameterizedType
   * subclass carries the full generic type so the lookup finds the parameterized base mapper.
   */
  public JsonMapper<BaseApiResponse<UserPrivacyJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserPrivacyJsonModel>>() {
  });

  @Override
  public UserPrivacyApiResponse parse(JsonParser jsonParser) throws IOException {
    UserPrivacyApiResponse instance = new UserPrivacyApiResponse();
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A top-level value that is not an object, such as null, is skipped, and null is returned in
    // place of an instance.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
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
  public void parseField(UserPrivacyApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user_privacy_settings".equals(fieldName)) {
      // A JSON null here makes the nested mapper return null, so privacySettings stays null and
      // serialize later leaves the key out.
      instance.privacySettings = VELRATO_ANDROID_COMMON_DOMAIN_API_USERPRIVACY_JSONMODEL_USERPRIVACYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(UserPrivacyApiResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.privacySettings != null) {
      jsonGenerator.writeFieldName("user_privacy_settings");
      VELRATO_ANDROID_COMMON_DOMAIN_API_USERPRIVACY_JSONMODEL_USERPRIVACYJSONMODEL__JSONOBJECTMAPPER.serialize(object.privacySettings, jsonGenerator, true);
    }
    // Passing false keeps the base fields inside the object that this method may have opened,
    // instead of starting a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
