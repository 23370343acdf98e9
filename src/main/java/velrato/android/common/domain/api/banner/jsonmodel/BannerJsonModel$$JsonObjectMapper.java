/*
 * Reads a banner JSON object into a BannerJsonModel and writes one back, one key at a time with
 * Jackson's streaming parser and generator. parse places the parser on the object, steps onto each
 * key's value and hands it to parseField, which sets the matching field and ignores keys it does
 * not name. serialize writes the fields in a fixed order. Its flag says whether it writes the
 * braces itself, so a caller can embed the fields in an object it has already opened.
 */
package velrato.android.common.domain.api.banner.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps BannerJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class BannerJsonModel$$JsonObjectMapper extends JsonMapper<BannerJsonModel> {
  @Override
  public BannerJsonModel parse(JsonParser jsonParser) throws IOException {
    BannerJsonModel instance = new BannerJsonModel();
    // A parser that has not been read yet has no current token, so it is advanced once. A parser
    // that a caller already placed on the value is left where it is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any input that is not an object, such as a JSON null or an array, yields null. skipChildren
    // consumes a whole array so that the caller's parser stays in step.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For an unknown key whose value is an object or array, parseField reads nothing. This call
      // skips to that value's end so that the next loop turn lands on a key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(BannerJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // A missing id keeps the field default of 0, and a JSON null also reads as 0 through
      // getValueAsLong.
      instance.id = jsonParser.getValueAsLong();
    }
    else if ("title".equals(fieldName)) {
      // getValueAsString(null) returns null for a JSON null. The field then stays null and
      // serialize leaves the key out.
      instance.title = jsonParser.getValueAsString(null);
    }
    else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    }
    else if ("image_url".equals(fieldName)) {
      instance.imageUrl = jsonParser.getValueAsString(null);
    }
    else if ("link_url".equals(fieldName)) {
      instance.linkUrl = jsonParser.getValueAsString(null);
    }
    else if ("button_text".equals(fieldName)) {
      instance.buttonText = jsonParser.getValueAsString(null);
    }
    else if ("start_date".equals(fieldName)) {
      // The boxed dates keep a JSON null apart from zero. {"start_date": null} stores null and is
      // not written back, while {"start_date": 0} stores 0 and is written back as 0.
      instance.startDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("end_date".equals(fieldName)) {
      instance.endDate = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("position".equals(fieldName)) {
      instance.position = jsonParser.getValueAsString(null);
    }
    else if ("target".equals(fieldName)) {
      instance.target = jsonParser.getValueAsString(null);
    }
    else if ("deleted".equals(fieldName)) {
      // Read as an int, so a JSON null or a missing key gives 0.
      instance.deleted = jsonParser.getValueAsInt();
    }
    else if ("modified".equals(fieldName)) {
      instance.modified = jsonParser.getValueAsLong();
    }
    else if ("created".equals(fieldName)) {
      instance.created = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(BannerJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // id, deleted, modified and created are written on every call, even when the input lacked
    // them. A round trip therefore turns a missing "id" into "id": 0.
    jsonGenerator.writeNumberField("id", object.id);
    // Null text fields and null dates are left out rather than written as JSON null.
    if (object.title != null) {
      jsonGenerator.writeStringField("title", object.title);
    }
    if (object.description != null) {
      jsonGenerator.writeStringField("description", object.description);
    }
    if (object.imageUrl != null) {
      jsonGenerator.writeStringField("image_url", object.imageUrl);
    }
    if (object.linkUrl != null) {
      jsonGenerator.writeStringField("link_url", object.linkUrl);
    }
    if (object.buttonText != null) {
      jsonGenerator.writeStringField("button_text", object.buttonText);
    }
    if (object.startDate != null) {
      jsonGenerator.writeNumberField("start_date", object.startDate);
    }
    if (object.endDate != null) {
      jsonGenerator.writeNumberField("end_date", object.endDate);
    }
    if (object.position != null) {
      jsonGenerator.writeStringField("position", object.position);
    }
    if (object.target != null) {
      jsonGenerator.writeStringField("target", object.target);
    }
    jsonGenerator.writeNumberField("deleted", object.deleted);
    jsonGenerator.writeNumberField("modified", object.modified);
    jsonGenerator.writeNumberField("created", object.created);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
