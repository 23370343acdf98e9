/*
 * Reads and writes the user settings API response as JSON. The result key goes to the
 * UserSettingsJsonModel mapper, and all other keys go to the mapper for
 * BaseApiResponse<UserSettingsJsonModel>. Both mappers are fetched through LoganSquare, the first
 * when the class loads and the second on each instantiation, so both types must be mappable by
 * LoganSquare at that point.
 */
package velrato.android.common.domain.api.usersettings.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.usersettings.jsonmodel.UserSettingsJsonModel;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserSettingsApiResponse$$JsonObjectMapper extends JsonMapper<UserSettingsApiResponse> {
    public static final JsonMapper<UserSettingsJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(UserSettingsJsonModel.class);

    public JsonMapper<BaseApiResponse<UserSettingsJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<UserSettingsJsonModel>>() {
    });

    @Override
    public UserSettingsApiResponse parse(JsonParser jsonParser) throws IOException {
        // Created up front, then discarded when the input is not an object.
        UserSettingsApiResponse instance = new UserSettingsApiResponse();
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // The loop ends at the object's closing brace. Each pass reads a name, steps to its value
        // and lets parseField consume it, and skipChildren steps over any nested value left
        // unread.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(UserSettingsApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(UserSettingsApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // A null result is left out instead of written as a JSON null. When present, it is written
        // as a complete nested object, hence true.
        if (object.result != null) {
            jsonGenerator.writeFieldName("result");
            VELRATO_ANDROID_COMMON_DOMAIN_API_USERSETTINGS_JSONMODEL_USERSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
        }
        // Parent fields follow result inside the same object because this method, not the parent,
        // writes the start and end.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
