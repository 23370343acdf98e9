/*
 * Reads one club event object from a Jackson stream into an IxbeDorJsonModel and writes it back.
 * parse advances through the object key by key and calls parseField, which matches the key and
 * converts the value. Keys it does not match are ignored, and any nested value under them is
 * skipped by the loop.
 */
package velrato.android.virtuagym.domain.api.ixbedor.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Streaming mapper for IxbeDorJsonModel; absent fields keep their defaults.
 */
public final class IxbeDorJsonModel$$JsonObjectMapper extends JsonMapper<IxbeDorJsonModel> {

  @Override
  public IxbeDorJsonModel parse(JsonParser jsonParser) throws IOException {
    IxbeDorJsonModel instance = new IxbeDorJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Any non-object value, JSON null included, yields null; inside the IxbeDorApiResponse list
    // that becomes a null entry.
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
  public void parseField(IxbeDorJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("event_id".equals(fieldName)) {
      instance.eventId = jsonParser.getValueAsString(null);
    } else if ("owner_id".equals(fieldName)) {
      // getValueAsLong converts rather than fails: a JSON null gives 0 and a numeric string such
      // as "42" gives 42.
      instance.ownerId = jsonParser.getValueAsLong();
    } else if ("creator_id".equals(fieldName)) {
      instance.creatorId = jsonParser.getValueAsLong();
    } else if ("category_id".equals(fieldName)) {
      instance.categoryId = jsonParser.getValueAsLong();
    } else if ("start".equals(fieldName)) {
      instance.start = jsonParser.getValueAsLong();
    } else if ("end".equals(fieldName)) {
      instance.end = jsonParser.getValueAsLong();
    } else if ("all_day".equals(fieldName)) {
      // A JSON true reads as 1 and false as 0, so the 0-or-1 flag also accepts booleans.
      instance.allDay = jsonParser.getValueAsInt();
    } else if ("modified".equals(fieldName)) {
      instance.modified = jsonParser.getValueAsLong();
    }
  }

  @Override
  public void serialize(IxbeDorJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // Only the string can be null, so it alone is omitted when unset. Every number is always
    // written, 0 included, and reads back as 0.
    if (object.eventId != null) {
      jsonGenerator.writeStringField("event_id", object.eventId);
    }
    jsonGenerator.writeNumberField("owner_id", object.ownerId);
    jsonGenerator.writeNumberField("creator_id", object.creatorId);
    jsonGenerator.writeNumberField("category_id", object.categoryId);
    jsonGenerator.writeNumberField("start", object.start);
    jsonGenerator.writeNumberField("end", object.end);
    jsonGenerator.writeNumberField("all_day", object.allDay);
    jsonGenerator.writeNumberField("modified", object.modified);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
