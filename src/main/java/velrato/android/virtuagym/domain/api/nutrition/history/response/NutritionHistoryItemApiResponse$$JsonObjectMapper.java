/*
 * Maps NutritionHistoryItemApiResponse to and from JSON with the Jackson streaming API. This
 * mapper handles only the "result" array, whose items go through one shared
 * NutritionHistoryItemJsonModel mapper. Every other field name is delegated to a mapper for
 * BaseApiResponse<NutritionHistoryItemJsonModel>. serialize writes the array before calling that
 * parent mapper, so both sets of fields end up in one JSON object.
 */
package velrato.android.virtuagym.domain.api.nutrition.history.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.presentation.widget.card.nutrition.history.model.NutritionHistoryItemJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;

public final class NutritionHistoryItemApiResponse$$JsonObjectMapper extends JsonMapper<NutritionHistoryItemApiResponse> {
  /**
   * Handles the base class's fields: parseField delegates unknown names here, and serialize
   * invokes it with writeWrappingBraces false so no nested braces appear.
   */
  public JsonMapper<BaseApiResponse<NutritionHistoryItemJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<NutritionHistoryItemJsonModel>>() {});
  public static final JsonMapper<NutritionHistoryItemJsonModel> VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_WIDGET_CARD_NUTRITION_HISTORY_MODEL_NUTRITIONHISTORYITEMJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(NutritionHistoryItemJsonModel.class);

  @Override
  public NutritionHistoryItemApiResponse parse(JsonParser jsonParser) throws IOException {
    NutritionHistoryItemApiResponse instance = new NutritionHistoryItemApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Returns null instead of an instance when the input does not begin with an object, for
      // example a bare array or JSON null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Needed when a field's value is an object or array that parseField did not read fully;
      // without it the loop would read that value's inner tokens as field names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NutritionHistoryItemApiResponse instance, String fieldName,
      JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      var collection1 = jsonParser.getCurrentToken();
      if (collection1 == JsonToken.START_ARRAY) {
        var collection2 = new ArrayList<NutritionHistoryItemJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is whatever the element mapper returns, null included, so the list has
          // one entry per array element.
          var collection1Item = VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_WIDGET_CARD_NUTRITION_HISTORY_MODEL_NUTRITIONHISTORYITEMJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(collection1Item);
        }
        instance.results = collection2;
      } else {
        // A "result" that is not an array, JSON null included, sets the list to null.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(NutritionHistoryItemApiResponse object, JsonGenerator jsonWriter,
      boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    List<NutritionHistoryItemJsonModel> results = object.results;
    if (results != null) {
      // Opens the "result" array, which writeEndArray closes below
      Iterator collection1 = CommonUtilsKt.iteratorAfterFilter(jsonWriter, "result", results);
      while (collection1.hasNext()) {
        NutritionHistoryItemJsonModel collection1Value = (NutritionHistoryItemJsonModel) collection1.next();
        // Null items are not written, so a list holding nulls is written back with fewer elements
        // than it had.
        if (collection1Value != null) {
          VELRATO_ANDROID_VIRTUAGYM_PRESENTATION_WIDGET_CARD_NUTRITION_HISTORY_MODEL_NUTRITIONHISTORYITEMJSONMODEL__JSONOBJECTMAPPER.serialize(collection1Value, jsonWriter, true);
        }
      }
      // Must stay paired with the iteratorAfterFilter call, or the parent fields would be written
      // inside the array.
      jsonWriter.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
