/*
 * Reads and writes a ClubSubscribedContentJsonModel, which holds a club id and a list of content
 * type strings. parse walks the object's keys and passes each value to parseField. serialize
 * writes the id and then the list as a JSON array.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps ClubSubscribedContentJsonModel to and from JSON with the Jackson streaming parser and generator.
 */
public final class ClubSubscribedContentJsonModel$$JsonObjectMapper extends JsonMapper<ClubSubscribedContentJsonModel> {
  @Override
  public ClubSubscribedContentJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubSubscribedContentJsonModel instance = new ClubSubscribedContentJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // An input that is not an object, a JSON null included, returns null instead of an empty
    // model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubSubscribedContentJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      instance.club_id = jsonParser.getValueAsLong();
    }
    else if ("content_types".equals(fieldName)) {
      // Only an array fills the list, and a JSON null or any other value sets content_types to
      // null. A missing key leaves the model's initial empty list in place.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection = new ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // String elements are stored as their text and null elements as null, so ["news", null]
          // gives a list of two entries.
          collection.add(jsonParser.getValueAsString(null));
        }
        instance.content_types = collection;
      } else {
        instance.content_types = null;
      }
    }
  }

  @Override
  public void serialize(ClubSubscribedContentJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    jsonGenerator.writeNumberField("club_id", object.club_id);
    // A null list writes no key. Reading that output back gives the model's empty list, not null.
    if (object.content_types != null) {
      jsonGenerator.writeFieldName("content_types");
      jsonGenerator.writeStartArray();
      for (String element : object.content_types) {
        // Null elements are dropped here, so a list holding "news" and null is written as
        // ["news"].
        if (element != null) {
          jsonGenerator.writeString(element);
        }
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
