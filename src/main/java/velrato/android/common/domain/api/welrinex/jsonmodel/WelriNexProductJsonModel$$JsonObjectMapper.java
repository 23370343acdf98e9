/*
 * Reads and writes a single product object with the Jackson streaming API. parse walks the
 * object's fields through parseField, which keeps name, price and currency_sign as strings.
 * serialize writes back only the non-null fields, and input that is not an object parses to null.
 */
package velrato.android.common.domain.api.welrinex.jsonmodel;

import java.io.IOException;
import java.util.ArrayList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Streaming mapper for WelriNexProductJsonModel; absent fields stay null.
 */
public final class WelriNexProductJsonModel$$JsonObjectMapper extends JsonMapper<WelriNexProductJsonModel> {

  @Override
  public WelriNexProductJsonModel parse(JsonParser jsonParser) throws IOException {
    WelriNexProductJsonModel instance = new WelriNexProductJsonModel();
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
      // Skips nested content under unknown keys or under non-string values, so the loop resumes at
      // the next field name.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WelriNexProductJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("price".equals(fieldName)) {
      // Price stays text: a numeric 9.99 is read in its textual form, and JSON null leaves the
      // field null.
      instance.price = jsonParser.getValueAsString(null);
    } else if ("currency_sign".equals(fieldName)) {
      instance.currencySign = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(WelriNexProductJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Null fields are left out, so a product parsed without a key serializes without it as well.
    if (object.name != null) {
      jsonGenerator.writeStringField("name", object.name);
    }
    if (object.price != null) {
      jsonGenerator.writeStringField("price", object.price);
    }
    if (object.currencySign != null) {
      jsonGenerator.writeStringField("currency_sign", object.currencySign);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
