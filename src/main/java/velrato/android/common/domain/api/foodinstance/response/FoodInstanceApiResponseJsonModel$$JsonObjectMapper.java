/*
 * Reads and writes a food-instance API response. parse walks the keys of one JSON object and calls
 * parseField for each. parseField turns the "result" array into FoodInstanceJsonModel items and
 * lets the BaseApiResponse mapper handle every other key. serialize emits the list first and then
 * asks the parent mapper to add its keys to the same object without closing it.
 */
package velrato.android.common.domain.api.foodinstance.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.foodinstance.jsonmodel.FoodInstanceJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class FoodInstanceApiResponseJsonModel$$JsonObjectMapper extends JsonMapper<FoodInstanceApiResponseJsonModel> {
    /**
     * This static element mapper is used for every list item in both directions.
     */
    public static final JsonMapper<FoodInstanceJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_FOODINSTANCE_JSONMODEL_FOODINSTANCEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodInstanceJsonModel.class);
    /**
     * The anonymous subclass keeps the generic type argument visible at runtime, which LoganSquare
     * needs to pick the parent mapper.
     */
    public JsonMapper<BaseApiResponse<FoodInstanceJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<FoodInstanceJsonModel>>() {});

    @Override
    public FoodInstanceApiResponseJsonModel parse(JsonParser jsonParser) throws IOException {
        FoodInstanceApiResponseJsonModel instance = new FoodInstanceApiResponseJsonModel();
        // Before the first read, the current token is null, so the parser must be advanced once.
        // Input with no tokens stays null and ends in the null return below.
        if (((ParserMinimalBase)jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (((ParserMinimalBase)jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            // Skipping a non-object root, such as an array, keeps the parser at a consistent
            // position for the caller.
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past a value that parseField did not consume, such as a nested object under an
            // unknown key. It is a no-op on scalars and on the END_ARRAY left by a parsed list.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(FoodInstanceApiResponseJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("result".equals(fieldName)) {
            if (((ParserMinimalBase)jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<FoodInstanceJsonModel> collection1 = new ArrayList<FoodInstanceJsonModel>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // Each non-object element parses to null and is still added. For example,
                    // [null, {...}] yields two entries, the first null.
                    collection1.add(VELRATO_ANDROID_COMMON_DOMAIN_API_FOODINSTANCE_JSONMODEL_FOODINSTANCEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.foodInstances = collection1;
            } else {
                // The list is set to null, not to an empty list, when "result" holds anything
                // other than an array.
                instance.foodInstances = null;
            }
        } else {
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(FoodInstanceApiResponseJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        List<FoodInstanceJsonModel> collection = object.foodInstances;
        if (collection != null) {
            // The helper gets the generator and the "result" key, and the writeEndArray below
            // closes the array without a matching start in this method.
            Iterator<FoodInstanceJsonModel> iter = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", collection);
            while (iter.hasNext()) {
                FoodInstanceJsonModel item = iter.next();
                // Null entries, such as those kept by parseField, are skipped here, so they are
                // dropped on output.
                if (item != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_FOODINSTANCE_JSONMODEL_FOODINSTANCEJSONMODEL__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        // Passing false makes the parent write only its fields, so they join this object and it
        // stays open.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
