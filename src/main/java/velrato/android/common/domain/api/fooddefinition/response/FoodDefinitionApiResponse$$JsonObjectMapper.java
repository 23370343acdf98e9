/*
 * Converts a food-definition API response between JSON and objects, using LoganSquare over
 * Jackson's streaming parser and generator. parse reads one object key by key and passes each
 * value to parseField. parseField builds the definition list from the "result" key and forwards
 * every other key to the mapper of the BaseApiResponse parent. serialize works the same way in
 * reverse: the list goes out under "result", then the parent mapper writes its own keys into the
 * same object.
 */
package velrato.android.common.domain.api.fooddefinition.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.fooddefinition.jsonmodel.FoodDefinitionJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class FoodDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<FoodDefinitionApiResponse> {
    /**
     * One element mapper is shared by every instance of this class and used for each array item in
     * both directions.
     */
    public static final JsonMapper<FoodDefinitionJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodDefinitionJsonModel.class);
    /**
     * The anonymous ParameterizedType subclass keeps the generic argument past erasure, so
     * LoganSquare can find the mapper for BaseApiResponse of this element type.
     */
    public JsonMapper<BaseApiResponse<FoodDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<FoodDefinitionJsonModel>>() {});

    @Override
    public FoodDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
        FoodDefinitionApiResponse instance = new FoodDefinitionApiResponse();
        // A fresh parser has no current token yet, so it needs one step. On empty input the token
        // stays null, and the check below returns null.
        if (((ParserMinimalBase)jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (((ParserMinimalBase)jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Steps over any object or array that parseField left unread, such as a nested value
            // under a key the parent ignores. After a fully read "result" array the token is
            // END_ARRAY, and nothing is skipped.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FoodDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            if (((ParserMinimalBase)jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FoodDefinitionJsonModel> collection1 = new ArrayList<FoodDefinitionJsonModel>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The element mapper returns null for a non-object item, and that null is
                    // kept. For example, [{...}, 5] gives a list of two whose second entry is
                    // null.
                    collection1.add(VELRATO_ANDROID_COMMON_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.foodDefinitions = collection1;
            } else {
                // A JSON null, a number or an object under "result" leaves the list null rather
                // than empty.
                instance.foodDefinitions = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(FoodDefinitionApiResponse object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<FoodDefinitionJsonModel> collection = object.foodDefinitions;
        if (collection != null) {
            Iterator<FoodDefinitionJsonModel> iter = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", collection);
            while (iter.hasNext()) {
                FoodDefinitionJsonModel item = iter.next();
                if (item != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
                }
            }
            // No array start is written in this method. iteratorAfterFilter receives the generator
            // and the "result" key before any item is written.
            jsonGenerator.writeEndArray();
        }
        // Passing false stops the parent from opening or closing an object of its own, so its keys
        // land in this one.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
