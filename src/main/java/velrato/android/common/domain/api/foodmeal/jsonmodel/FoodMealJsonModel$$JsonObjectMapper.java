/*
 * Converts between JSON objects and FoodMealJsonModel with Jackson's streaming API under
 * LoganSquare's JsonMapper. parse walks the object's fields and hands each value to parseField,
 * while serialize writes the fields back, with or without the enclosing braces.
 */
package velrato.android.common.domain.api.foodmeal.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class FoodMealJsonModel$$JsonObjectMapper extends JsonMapper<FoodMealJsonModel> {
  @Override
  public FoodMealJsonModel parse(JsonParser jp) throws IOException {
    FoodMealJsonModel instance = new FoodMealJsonModel();
    // A fresh parser has no current token yet, so it is advanced once; a parser handed over from
    // an enclosing mapper already sits on the value.
    if (((ParserMinimalBase)jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    // A value that is not an object, such as JSON null or a number, is consumed and yields null
    // rather than an empty model.
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips an object or array value that parseField did not read, such as an unknown nested
      // field, so the loop resumes at the next field name.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodMealJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      // A number is also taken as text, so "amount": 150 becomes "150"; JSON null gives null.
      instance.amount = jp.getValueAsString(null);
    }
    else if ("portion_id".equals(fieldName)) {
      instance.portionId = jp.getValueAsInt();
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jp.getValueAsString(null);
    }
  }

  @Override
  public void serialize(FoodMealJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.amount != null) {
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeFieldName("amount");
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeString(object.amount);
    }

    // portion_id is written even when it is 0, while the string fields are left out when null.
    jsonGenerator.writeFieldName("portion_id");
    jsonGenerator.writeNumber(object.portionId);

    if (object.weight != null) {
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeFieldName("weight");
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeString(object.weight);
    }

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
