/*
 * Reads and writes the JSON form of ClubServicesApiResponse, where "result" is an array of
 * ClubServiceJsonModel objects. parse walks the keys of the top-level object and gives each one to
 * parseField. parseField builds the list for "result" and passes every other key to the
 * BaseApiResponse mapper, which fills the inherited fields on the same instance. serialize writes
 * the list first, then has the parent mapper append its fields inside the same braces.
 */
package velrato.android.common.domain.api.club.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubServicesApiResponse$$JsonObjectMapper extends JsonMapper<ClubServicesApiResponse> {
    public static final JsonMapper<ClubServiceJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);
    public JsonMapper<BaseApiResponse<ClubServiceJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubServiceJsonModel>>(){});

    @Override
    public ClubServicesApiResponse parse(JsonParser jsonParser) throws IOException {
        ClubServicesApiResponse instance = new ClubServicesApiResponse();
        // The parser is advanced only when it has no current token yet. A nested call arrives
        // already positioned on the value.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A non-object value such as JSON null gives a null response instead of an empty one.
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // If an unknown key's nested value was left unread by the parent mapper, this skips
            // it. For "result", the parser already sits on END_ARRAY, so nothing more is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(ClubServicesApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            // A lone object or JSON null under "result" clears the field. For an object, the
            // skipChildren call in parse then steps over it. If "result" appears twice, the later
            // value wins.
            if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<ClubServiceJsonModel> models;
                models = new ArrayList<ClubServiceJsonModel>();
                // One entry is added on each pass, including any null the model mapper returns.
                // Two elements give a list of size two.
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    ClubServiceJsonModel model;
                    model = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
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
    public void serialize(ClubServicesApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<ClubServiceJsonModel> list = object.result;
        if (list != null) {
            // The loop writes no field name and no start of the array itself. It relies on this
            // iterator call for both.
            for (Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", list); iterator.hasNext();) {
                ClubServiceJsonModel model;
                model = (ClubServiceJsonModel) iterator.next();
                // A null entry is never handed to the model mapper, so this loop writes nothing
                // for it.
                if (model != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.serialize(model, jsonGenerator, true);
                }
            }
            // Closes the array that the iterator call opened. It runs only when the list is
            // non-null, matching that call.
            jsonGenerator.writeEndArray();
        }
        // false makes the parent write only its fields, with no braces of its own.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
