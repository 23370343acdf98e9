/*
 * Reads and writes the JSON form of ClubSearchApiResponse using Jackson's streaming tokens; the
 * "result" key holds a single ClubV1JsonModel object. parse walks the keys of the top-level object
 * and gives each one to parseField. parseField handles "result" itself and passes every other key
 * to the BaseApiResponse mapper, which fills the inherited fields on the same instance. serialize
 * works the same way in reverse: it writes "result" first, then lets the parent mapper add its own
 * fields to the same object.
 */
package velrato.android.common.domain.api.club.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV1JsonModel;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubSearchApiResponse$$JsonObjectMapper extends JsonMapper<ClubSearchApiResponse> {
    public static final JsonMapper<ClubV1JsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV1JSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubV1JsonModel.class);
    public JsonMapper<BaseApiResponse<ClubV1JsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubV1JsonModel>>(){});

    @Override
    public ClubSearchApiResponse parse(JsonParser jsonParser) throws IOException {
        ClubSearchApiResponse instance = new ClubSearchApiResponse();
        // A fresh parser has no current token, so it is advanced once. A parser already sitting on
        // a value, as when this mapper is nested inside another, is used where it stands.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Any value other than an object, such as JSON null or an array, gives null. skipChildren
        // moves past an array, so the caller's parser stays in step.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips any structure that parseField left unread, so the next token read is either a
            // key or the closing brace.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ClubSearchApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            instance.result = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV1JSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ClubSearchApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.result != null) {
            jsonGenerator.writeFieldName("result");
            VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV1JSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
        }
        // Passing false stops the parent from opening a second object, so its fields are written
        // next to "result".
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
