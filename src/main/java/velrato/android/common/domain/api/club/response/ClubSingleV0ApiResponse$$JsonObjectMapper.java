/*
 * Reads and writes the JSON form of ClubSingleV0ApiResponse, where "result" is a single
 * ClubV0JsonModel object. parse steps through the keys of the top-level object and calls
 * parseField for each. parseField fills "result" and sends every other key to the BaseApiResponse
 * mapper, so inherited fields end up on the same instance. serialize writes "result", then the
 * parent's fields, all inside one object.
 */
package velrato.android.common.domain.api.club.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubSingleV0ApiResponse$$JsonObjectMapper extends JsonMapper<ClubSingleV0ApiResponse> {
    public static final JsonMapper<ClubV0JsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV0JSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubV0JsonModel.class);
    public JsonMapper<BaseApiResponse<ClubV0JsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubV0JsonModel>>(){});

    @Override
    public ClubSingleV0ApiResponse parse(JsonParser jsonParser) throws IOException {
        ClubSingleV0ApiResponse instance = new ClubSingleV0ApiResponse();
        // Advancing only when there is no current token lets the same method serve both a fresh
        // parser and a nested value the caller has already reached.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A value that is not an object gives null. skipChildren moves past an array so the parser
        // lands on the next key.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Consumes any part of the value left unread, keeping the loop aligned with keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ClubSingleV0ApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // If "result" is present twice, the later value replaces the earlier one.
            instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV0JSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ClubSingleV0ApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeFieldName("result");
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV0JSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
        }
        // Called with false so the parent adds its fields without opening or closing another
        // object.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
