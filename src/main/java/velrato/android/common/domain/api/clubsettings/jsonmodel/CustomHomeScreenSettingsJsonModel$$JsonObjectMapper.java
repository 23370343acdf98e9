/*
 * Converts CustomHomeScreenSettingsJsonModel to and from JSON with LoganSquare over Jackson's
 * streaming API. parse walks one object and passes each key to parseField, which copies the value
 * into the matching field with Jackson's lenient getValueAs conversions and ignores unknown keys.
 * serialize writes the string fields and the opacity only when non-null, but always writes
 * items_per_row and the two booleans.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class CustomHomeScreenSettingsJsonModel$$JsonObjectMapper extends JsonMapper<CustomHomeScreenSettingsJsonModel> {
  @Override
  public CustomHomeScreenSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    CustomHomeScreenSettingsJsonModel instance = new CustomHomeScreenSettingsJsonModel();
    // field h holds the parser's current token
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value, for example JSON null, yields null rather than a default-filled
      // instance.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested object or array a key held, since parseField reads only scalars here; it
      // does nothing after a scalar.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CustomHomeScreenSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("background_color".equals(fieldName)) {
      // getValueAsString returns the given null for a JSON null or a nested object or array, and
      // the text form for numbers and booleans, so "background_color": 255 reads as "255".
      instance.backgroundColor = jsonParser.getValueAsString(null);
    } else if ("background_image".equals(fieldName)) {
      instance.backgroundImage = jsonParser.getValueAsString(null);
    } else if ("background_overlay_color".equals(fieldName)) {
      instance.backgroundOverlayColor = jsonParser.getValueAsString(null);
    } else if ("background_overlay_opacity".equals(fieldName)) {
      // The null check keeps a JSON null as null instead of 0; a number is read as double and
      // narrowed, so 0.5 becomes 0.5f and a value too large for a float becomes infinity.
      instance.backgroundOverlayOpacity = ((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.VALUE_NULL ? (float) jsonParser.getValueAsDouble() : null;
    } else if ("header_background_type".equals(fieldName)) {
      instance.headerBackgroundType = jsonParser.getValueAsString(null);
    } else if ("homescreen_items_shape".equals(fieldName)) {
      instance.homescreenItemsShape = jsonParser.getValueAsString(null);
    } else if ("homescreen_tile_border_color".equals(fieldName)) {
      instance.homescreenTileBorderColor = jsonParser.getValueAsString(null);
    } else if ("horizontal_text_alignment".equals(fieldName)) {
      instance.horizontalTextAlignment = jsonParser.getValueAsString(null);
    } else if ("items_per_row".equals(fieldName)) {
      // A JSON null or an unconvertible value gives 0, the same as a missing key.
      instance.itemsPerRow = jsonParser.getValueAsInt();
    } else if ("text_shadow_enabled".equals(fieldName)) {
      // Jackson's getValueAsBoolean treats a non-zero integer as true and a null or unconvertible
      // value as false, so 1 reads as true.
      instance.textShadowEnabled = jsonParser.getValueAsBoolean();
    } else if ("use_background_image".equals(fieldName)) {
      instance.useBackgroundImage = jsonParser.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(CustomHomeScreenSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lslback_color = object.backgroundColor;
    // Each string field is left out of the output when null, so absent input keys stay absent on
    // the way back.
    if (lslback_color != null) {
      jsonGenerator.writeFieldName("background_color");
      jsonGenerator.writeString(lslback_color);
    }
    String lslback_image = object.backgroundImage;
    if (lslback_image != null) {
      jsonGenerator.writeFieldName("background_image");
      jsonGenerator.writeString(lslback_image);
    }
    String lslback_overlay_color = object.backgroundOverlayColor;
    if (lslback_overlay_color != null) {
      jsonGenerator.writeFieldName("background_overlay_color");
      jsonGenerator.writeString(lslback_overlay_color);
    }
    Float lsfback_overlay_opacity = object.backgroundOverlayOpacity;
    if (lsfback_overlay_opacity != null) {
      jsonGenerator.writeFieldName("background_overlay_opacity");
      // Written from the boxed Float, so a value parsed as 0.5f is written as 0.5.
      jsonGenerator.writeNumber(lsfback_overlay_opacity);
    }
    String lslheader_background_type = object.headerBackgroundType;
    if (lslheader_background_type != null) {
      jsonGenerator.writeFieldName("header_background_type");
      jsonGenerator.writeString(lslheader_background_type);
    }
    String lslhomescreen_items_shape = object.homescreenItemsShape;
    if (lslhomescreen_items_shape != null) {
      jsonGenerator.writeFieldName("homescreen_items_shape");
      jsonGenerator.writeString(lslhomescreen_items_shape);
    }
    String lslhomescreen_tile_border_color = object.homescreenTileBorderColor;
    if (lslhomescreen_tile_border_color != null) {
      jsonGenerator.writeFieldName("homescreen_tile_border_color");
      jsonGenerator.writeString(lslhomescreen_tile_border_color);
    }
    String lslhorizontal_text_alignment = object.horizontalTextAlignment;
    if (lslhorizontal_text_alignment != null) {
      jsonGenerator.writeFieldName("horizontal_text_alignment");
      jsonGenerator.writeString(lslhorizontal_text_alignment);
    }
    int linitems_per_row = object.itemsPerRow;
    jsonGenerator.writeFieldName("items_per_row");
    // Primitive fields have no null state, so items_per_row and the two booleans below are written
    // even when the input lacked them, as 0 or false.
    jsonGenerator.writeNumber(linitems_per_row);
    boolean lbtext_shadow_enabled = object.textShadowEnabled;
    jsonGenerator.writeFieldName("text_shadow_enabled");
    jsonGenerator.writeBoolean(lbtext_shadow_enabled);
    boolean lbuse_background_image = object.useBackgroundImage;
    jsonGenerator.writeFieldName("use_background_image");
    jsonGenerator.writeBoolean(lbuse_background_image);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
