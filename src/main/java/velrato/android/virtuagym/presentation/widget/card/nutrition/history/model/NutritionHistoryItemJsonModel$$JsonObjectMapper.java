/*
 * Reads one JSON object into a NutritionHistoryItemJsonModel and writes one back, using the
 * LoganSquare JsonMapper contract over a Jackson streaming parser and generator. parse walks the
 * object key by key and passes each value to parseField, which fills the matching public field.
 * serialize writes the fields in a fixed order.
 */
package velrato.android.virtuagym.presentation.widget.card.nutrition.history.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Reads and writes NutritionHistoryItemJsonModel field by field. Unknown keys are ignored.
 */
public final class NutritionHistoryItemJsonModel$$JsonObjectMapper extends JsonMapper<NutritionHistoryItemJsonModel> {

  /**
   * Returns null rather than throwing when the input is not an object, for example a JSON null or
   * an array. A parser that has not been advanced yet is first moved to its first token.
   */
  @Override
  public NutritionHistoryItemJsonModel parse(JsonParser jsonParser) throws IOException {
    NutritionHistoryItemJsonModel instance = new NutritionHistoryItemJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // skipChildren steps over a nested object or array value, whether its key is unknown or its
      // type is unexpected, so the next nextToken lands on the following key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NutritionHistoryItemJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("date".equals(fieldName)) {
      instance.date = jsonParser.getValueAsString(null);
    } else if ("kcal".equals(fieldName)) {
      // getValueAsDouble gives 0.0 when the value cannot be read as a number, and a missing key
      // leaves the field at 0f. The double is then narrowed to float.
      instance.kcal = (float) jsonParser.getValueAsDouble();
    } else if ("protein".equals(fieldName)) {
      instance.protein = (float) jsonParser.getValueAsDouble();
    } else if ("carbs".equals(fieldName)) {
      instance.carbs = (float) jsonParser.getValueAsDouble();
    } else if ("fat".equals(fieldName)) {
      instance.fat = (float) jsonParser.getValueAsDouble();
    }
  }

  @Override
  public void serialize(NutritionHistoryItemJsonModel object, JsonGenerator jsonWriter,
      boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    // The date is left out when it is null, but the four numbers are always written, so a missing
    // number reads back as 0.
    if (object.date != null) {
      jsonWriter.writeFieldName("date");
      jsonWriter.writeString(object.date);
    }
    jsonWriter.writeFieldName("kcal");
    jsonWriter.writeNumber(object.kcal);
    jsonWriter.writeFieldName("protein");
    jsonWriter.writeNumber(object.protein);
    jsonWriter.writeFieldName("carbs");
    jsonWriter.writeNumber(object.carbs);
    jsonWriter.writeFieldName("fat");
    jsonWriter.writeNumber(object.fat);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
