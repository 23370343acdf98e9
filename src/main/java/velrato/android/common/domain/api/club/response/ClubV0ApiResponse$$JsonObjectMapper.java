/*
 * Reads and writes the JSON form of ClubV0ApiResponse, where "result" is an array of
 * ClubV0JsonModel objects. parse iterates over the keys of the top-level object and calls
 * parseField for each. parseField collects the array into a list under "result" and forwards every
 * other key to the BaseApiResponse mapper, so inherited fields land on the same instance.
 * serialize emits the array first and then the parent's fields, all inside one object.
 */
package velrato.android.common.domain.api.club.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubV0JsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubV0ApiResponse$$JsonObjectMapper extends JsonMapper<ClubV0ApiResponse> {
    public static final JsonMapper<ClubV0JsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV0JSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubV0JsonModel.class);
    public JsonMapper<BaseApiResponse<ClubV0JsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubV0JsonModel>>(){});

    @Override
    public ClubV0ApiResponse parse(JsonParser jsonParser) throws IOException {
        ClubV0ApiResponse instance = new ClubV0ApiResponse();
        // A parser with no current token is moved forward once. A nested caller passes one already
        // positioned on the value.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // JSON null or any other non-object gives null instead of an empty response.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any value that was not fully read, such as an object under an unknown
            // key. After "result", the parser is at END_ARRAY and nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ClubV0ApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // Anything other than an array, such as a single object or JSON null, sets result to
            // null. The skipChildren call in parse then consumes an object value.
            if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ClubV0JsonModel> models;
                models = new ArrayList<ClubV0JsonModel>();
                // The loop adds one entry per pass, including any null the model mapper returns.
                // An array of three elements gives a list of size three.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ClubV0JsonModel model;
                    model = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV0JSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
                    models.add(model);
                }
                instance.result = models;
            } else {
                instance.result = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(ClubV0ApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<ClubV0JsonModel> list = object.result;
        if (list != null) {
            // This loop never writes the field name or the opening bracket. The iterator call is
            // relied on to have done both.
            for (Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", list); iterator.hasNext();) {
                ClubV0JsonModel model;
                model = (ClubV0JsonModel) iterator.next();
                // Null entries are skipped, so they are not written by this loop.
                if (model != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBV0JSONMODEL__JSONOBJECTMAPPER.serialize(model, jsonGenerator, true);
                }
            }
            // Closes the array that the iterator call opened. It is reached only when the list is
            // non-null.
            jsonGenerator.writeEndArray();
        }
        // false keeps the parent from adding its own braces.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
