/*
 * Reads one JSON object with the keys "typ", "val" and "val_u" into a
 * QrCodeContentSyvevioJsonModel and writes it back. parse passes each field's value token to
 * parseField, which sets the matching field and ignores other keys; serialize emits the same three
 * keys.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps QrCodeContentSyvevioJsonModel to and from JSON by hand with the Jackson streaming parser
 * and generator.
 */
public final class QrCodeContentSyvevioJsonModel$$JsonObjectMapper extends JsonMapper<QrCodeContentSyvevioJsonModel> {
  @Override
  public QrCodeContentSyvevioJsonModel parse(JsonParser jsonParser) throws IOException {
    QrCodeContentSyvevioJsonModel instance = new QrCodeContentSyvevioJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      // Any non-object, such as JSON null or an array, is skipped whole and yields null.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips an unknown nested object or array so the loop lands on the next key; on scalars this
      // does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QrCodeContentSyvevioJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("typ".equals(fieldName)) {
      // Scalars give their text, so "typ": 5 becomes "5"; JSON null, objects and arrays give null.
      instance.type = jsonParser.getValueAsString(null);
    }
    else if ("val".equals(fieldName)) {
      // Non-numeric values give 0.0, and narrowing to float drops extra precision.
      instance.value = (float) jsonParser.getValueAsDouble();
    }
    else if ("val_u".equals(fieldName)) {
      instance.valueUnit = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(QrCodeContentSyvevioJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.type != null) {
      jsonGenerator.writeFieldName("typ");
      jsonGenerator.writeString(object.type);
    }
    // "val" is always written, as 0.0 when never set, while the two strings are omitted when null.
    jsonGenerator.writeFieldName("val");
    jsonGenerator.writeNumber(object.value);
    if (object.valueUnit != null) {
      jsonGenerator.writeFieldName("val_u");
      jsonGenerator.writeString(object.valueUnit);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
