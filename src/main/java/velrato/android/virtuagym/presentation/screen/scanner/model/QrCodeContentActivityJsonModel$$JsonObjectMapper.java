/*
 * parse walks one JSON object token by token, handing each field's value to parseField and then
 * skipping whatever nested value is left, so unknown keys with object or array values are passed
 * over. parseField turns JSON null into a null number, reads strings leniently and builds lists
 * only from arrays. serialize writes only the non-null fields, so an absent value round-trips as
 * absent.
 */
package velrato.android.virtuagym.presentation.screen.scanner.model;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps QrCodeContentActivityJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class QrCodeContentActivityJsonModel$$JsonObjectMapper extends JsonMapper<QrCodeContentActivityJsonModel> {
  @Override
  public QrCodeContentActivityJsonModel parse(JsonParser jsonParser) throws IOException {
    QrCodeContentActivityJsonModel instance = new QrCodeContentActivityJsonModel();
    // A fresh parser has no current token yet, so it is moved to the first one.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input such as null or an array is skipped whole and yields null instead of an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // For scalars, and for arrays parseField already read to their end, this does nothing; an
      // unknown key's object or array is skipped to its closing token.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(QrCodeContentActivityJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("id".equals(fieldName)) {
      // getValueAsLong also takes numeric strings, so "12" gives 12, while other non-numeric text
      // gives 0.
      instance.activityDefinitionId = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("dur".equals(fieldName)) {
      instance.durationInSeconds = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Long.valueOf(jsonParser.getValueAsLong());
    }
    else if ("cal".equals(fieldName)) {
      instance.calories = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("dist".equals(fieldName)) {
      // The double is narrowed to float, so a distance of 5.123456789 keeps only about seven
      // significant digits.
      instance.distance = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Float.valueOf((float) jsonParser.getValueAsDouble());
    }
    else if ("dist_u".equals(fieldName)) {
      // A string or scalar comes back as text, so 3 gives "3"; JSON null, an object or an array
      // gives null.
      instance.distanceUnit = jsonParser.getValueAsString(null);
    }
    else if ("reps".equals(fieldName)) {
      // A JSON null or a scalar leaves the list null, while [] gives an empty list.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read with getValueAsInt, so [10, null, 8] is read as [10, 0, 8].
          collection.add(Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.reps = collection;
      } else {
        instance.reps = null;
      }
    }
    else if ("dur_b".equals(fieldName)) {
      instance.durationBased = jsonParser.getCurrentToken() == JsonToken.VALUE_NULL ? null : Integer.valueOf(jsonParser.getValueAsInt());
    }
    else if ("w_u".equals(fieldName)) {
      instance.weightUnit = jsonParser.getValueAsString(null);
    }
    else if ("w".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<Integer> collection = new ArrayList<Integer>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(Integer.valueOf(jsonParser.getValueAsInt()));
        }
        instance.weights = collection;
      } else {
        instance.weights = null;
      }
    }
  }

  @Override
  public void serialize(QrCodeContentActivityJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    // With false the caller has already opened the enclosing object and only the fields are
    // written.
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.activityDefinitionId != null) {
      jsonGenerator.writeNumberField("id", object.activityDefinitionId.longValue());
    }
    if (object.durationInSeconds != null) {
      jsonGenerator.writeNumberField("dur", object.durationInSeconds.longValue());
    }
    if (object.calories != null) {
      jsonGenerator.writeNumberField("cal", object.calories.intValue());
    }
    if (object.distance != null) {
      jsonGenerator.writeNumberField("dist", object.distance.floatValue());
    }
    if (object.distanceUnit != null) {
      jsonGenerator.writeStringField("dist_u", object.distanceUnit);
    }
    if (object.reps != null) {
      jsonGenerator.writeFieldName("reps");
      jsonGenerator.writeStartArray();
      for (Integer element : object.reps) {
        // Null elements are left out, so a list [10, null, 8] is written as [10, 8].
        if (element != null) {
          jsonGenerator.writeNumber(element.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (object.durationBased != null) {
      jsonGenerator.writeNumberField("dur_b", object.durationBased.intValue());
    }
    if (object.weightUnit != null) {
      jsonGenerator.writeStringField("w_u", object.weightUnit);
    }
    if (object.weights != null) {
      jsonGenerator.writeFieldName("w");
      jsonGenerator.writeStartArray();
      for (Integer element : object.weights) {
        if (element != null) {
          jsonGenerator.writeNumber(element.intValue());
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
