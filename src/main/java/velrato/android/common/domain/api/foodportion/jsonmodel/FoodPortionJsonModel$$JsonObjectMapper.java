/*
 * Reads and writes FoodPortionJsonModel JSON objects through LoganSquare's JsonMapper contract.
 * parse checks for an opening brace and then passes each field value to parseField by key, while
 * serialize emits the fields in the order of their Java names, so "default" follows "id".
 */
package velrato.android.common.domain.api.foodportion.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class FoodPortionJsonModel$$JsonObjectMapper extends JsonMapper<FoodPortionJsonModel> {
  @Override
  public FoodPortionJsonModel parse(JsonParser jp) throws IOException {
    FoodPortionJsonModel instance = new FoodPortionJsonModel();
    if (((ParserMinimalBase)jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    // Input that is not an object is consumed and mapped to null.
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Needed so that a field whose value is an object or array, which parseField never reads, is
      // passed over as a whole.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(FoodPortionJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("amount".equals(fieldName)) {
      // JSON null or non-numeric text gives 0.0 rather than an error.
      instance.amount = jp.getValueAsDouble();
    }
    else if ("id".equals(fieldName)) {
      instance.id = jp.getValueAsInt();
    }
    else if ("default".equals(fieldName)) {
      // True for JSON true, a nonzero integer or the text "true"; anything else, including null,
      // gives false.
      instance.isDefault = jp.getValueAsBoolean();
    }
    else if ("name".equals(fieldName)) {
      instance.name = jp.getValueAsString(null);
    }
    else if ("unit".equals(fieldName)) {
      instance.unit = jp.getValueAsString(null);
    }
    else if ("weight".equals(fieldName)) {
      instance.weight = jp.getValueAsInt();
    }
  }

  @Override
  public void serialize(FoodPortionJsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // Primitive fields are always written, so a missing amount goes out as 0.0 and a missing
    // default as false; only name and unit are left out when null.
    jsonGenerator.writeFieldName("amount");
    jsonGenerator.writeNumber(object.amount);

    jsonGenerator.writeFieldName("id");
    jsonGenerator.writeNumber(object.id);

    jsonGenerator.writeFieldName("default");
    jsonGenerator.writeBoolean(object.isDefault);

    if (object.name != null) {
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeFieldName("name");
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeString(object.name);
    }

    if (object.unit != null) {
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeFieldName("unit");
      ((com.fasterxml.jackson.core.JsonGenerator)jsonGenerator).writeString(object.unit);
    }

    jsonGenerator.writeFieldName("weight");
    jsonGenerator.writeNumber(object.weight);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
