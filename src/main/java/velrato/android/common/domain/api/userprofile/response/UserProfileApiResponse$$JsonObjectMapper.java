/*
 * Reads and writes the user profile API response envelope as JSON. The result key goes to the
 * profile model's mapper, and every other key goes to the mapper of the generic BaseApiResponse
 * parent, so the parent's fields and the profile land in one instance. On output, result and the
 * parent's fields share a single JSON object.
 */
package velrato.android.common.domain.api.userprofile.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.userprofile.jsonmodel.UserProfileJsonModel;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserProfileApiResponse$$JsonObjectMapper extends JsonMapper<UserProfileApiResponse> {
    /**
     * Looked up once and shared by all instances, unlike parentObjectMapper, which each instance
     * resolves for itself.
     */
    public static final JsonMapper<UserProfileJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_USERPROFILE_JSONMODEL_USERPROFILEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserProfileJsonModel.class);

    /**
     * The anonymous ParameterizedType subclass keeps the type argument UserProfileJsonModel at
     * runtime, so the lookup returns the mapper for that parameterization of BaseApiResponse.
     */
    public JsonMapper<BaseApiResponse<UserProfileJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserProfileJsonModel>>() {
    });

    @Override
    public UserProfileApiResponse parse(JsonParser jsonParser) throws IOException {
        UserProfileApiResponse instance = new UserProfileApiResponse();
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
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
    public void parseField(UserProfileApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // The nested parse stops on the profile's closing brace, so the skipChildren that
            // follows in parse is a no-op. A result that is not an object yields null.
            instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_USERPROFILE_JSONMODEL_USERPROFILEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(UserProfileApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeFieldName("result");
            VELRATO_ANDROID_COMMON_DOMAIN_API_USERPROFILE_JSONMODEL_USERPROFILEJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
        }
        // Passing false makes the parent write its fields into the object opened here instead of a
        // nested one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
