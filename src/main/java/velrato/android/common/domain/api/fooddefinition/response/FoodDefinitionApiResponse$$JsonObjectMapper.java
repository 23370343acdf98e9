package velrato.android.common.domain.api.fooddefinition.response;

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
import app.json.stream.f;
import p0.g.a.a.j.c;

public final class FoodDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<FoodDefinitionApiResponse> {
    public static final JsonMapper<FoodDefinitionJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodDefinitionJsonModel.class);
    public JsonMapper<BaseApiResponse<FoodDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<FoodDefinitionJsonModel>>() {});

    @Override
    public FoodDefinitionApiResponse parse(JsonParser jsonParser) {
        FoodDefinitionApiResponse instance = new FoodDefinitionApiResponse();
        // A parser that has not been advanced yet has no current token, so it is moved onto the
        // first one before the type check.
        if (((c)jsonParser).h == null) {
            jsonParser.u();
        }
        // Anything other than an object is skipped as a whole and yields null rather than an empty
        // response.
        if (((c)jsonParser).h != f.START_OBJECT) {
            jsonParser.x();
            return null;
        }
        // Each pass reads a field name, steps onto its value, hands it to parseField, then skips
        // whatever that value left unread.
        while (jsonParser.u() != f.END_OBJECT) {
            String fieldName = jsonParser.e();
            jsonParser.u();
            parseField(instance, fieldName, jsonParser);
            jsonParser.x();
        }
        return instance;
    }

    @Override
    public void parseField(FoodDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) {
        // A JSON null or any non-array value under "result" sets the list to null, not to an empty
        // list.
        if ("result".equals(fieldName)) {
            if (((c)jsonParser).h == f.START_ARRAY) {
                ArrayList<FoodDefinitionJsonModel> collection1 = new ArrayList<FoodDefinitionJsonModel>();
                while (jsonParser.u() != f.END_ARRAY) {
                    // Array elements that are not objects come back null from the element mapper
                    // and are still added, so the list may hold nulls.
                    collection1.add(VELRATO_ANDROID_COMMON_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
                }
                instance.foodDefinitions = collection1;
            } else {
                instance.foodDefinitions = null;
            }
        } else {
            // Every key other than "result" is passed to the BaseApiResponse mapper, so shared
            // response fields are parsed there.
            parentObjectMapper.parseField(instance, fieldName, jsonParser);
        }
    }

    @Override
    public void serialize(FoodDefinitionApiResponse object, p0.g.a.a.c jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
        List<FoodDefinitionJsonModel> collection = object.foodDefinitions;
        if (collection != null) {
            // The list is written under "result" to match parsing; null entries are skipped, so a
            // round trip drops them.
            Iterator<FoodDefinitionJsonModel> iter = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", collection);
            while (iter.hasNext()) {
                FoodDefinitionJsonModel item = iter.next();
                if (item != null) {
                    VELRATO_ANDROID_COMMON_DOMAIN_API_FOODDEFINITION_JSONMODEL_FOODDEFINITIONJSONMODEL__JSONOBJECTMAPPER.serialize(item, jsonGenerator, true);
                }
            }
            jsonGenerator.d();
        }
        // The parent writes its fields into this same object, so it must not open or close one
        // itself.
        parentObjectMapper.serialize(object, jsonGenerator, false);
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
    }
}
