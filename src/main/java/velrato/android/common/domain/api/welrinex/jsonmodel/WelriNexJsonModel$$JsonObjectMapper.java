/*
 * Converts WelriNexJsonModel to and from JSON with the Jackson streaming API. parse loops over the
 * object's fields and delegates each one to parseField. parseField fills scalars directly, reads
 * "skills" as a string array and parses each "products" element with the product mapper. serialize
 * always writes the two ids and skips null strings and lists; unknown keys and their nested values
 * are skipped on input.
 */
package velrato.android.common.domain.api.welrinex.jsonmodel;

import java.io.IOException;
import java.util.ArrayList;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

/**
 * Streaming mapper for WelriNexJsonModel; absent strings and lists stay null, absent ids 0.
 */
public final class WelriNexJsonModel$$JsonObjectMapper extends JsonMapper<WelriNexJsonModel> {

  /**
   * Looked up once and shared by parsing and serializing of every products entry.
   */
  private static final JsonMapper<WelriNexProductJsonModel> PRODUCT_MAPPER = LoganSquare.mapperFor(WelriNexProductJsonModel.class);

  @Override
  public WelriNexJsonModel parse(JsonParser jsonParser) throws IOException {
    WelriNexJsonModel instance = new WelriNexJsonModel();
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
      // Consumes any nested value that parseField left unread, such as an object under an unknown
      // key. For skills and products the parser already sits on END_ARRAY, which skipChildren
      // leaves as it is.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WelriNexJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("user_id".equals(fieldName)) {
      // getValueAsLong yields 0 for null or unconvertible values. A missing id stays 0 too, so
      // missing, null and 0 all look the same.
      instance.userId = jsonParser.getValueAsLong();
    } else if ("member_id".equals(fieldName)) {
      instance.memberId = jsonParser.getValueAsLong();
    } else if ("firstname".equals(fieldName)) {
      // With null as the default, JSON null, objects and arrays read as null, while a number such
      // as 42 reads as "42".
      instance.firstName = jsonParser.getValueAsString(null);
    } else if ("lastname".equals(fieldName)) {
      instance.lastName = jsonParser.getValueAsString(null);
    } else if ("job_title".equals(fieldName)) {
      instance.jobTitle = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("gender".equals(fieldName)) {
      instance.gender = jsonParser.getValueAsString(null);
    } else if ("bio".equals(fieldName)) {
      instance.bio = jsonParser.getValueAsString(null);
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("link".equals(fieldName)) {
      instance.link = jsonParser.getValueAsString(null);
    } else if ("skills".equals(fieldName)) {
      // Any non-array value, including JSON null, sets the list to null instead of keeping an
      // earlier value.
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> list = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Each element is read as one token, and a null element becomes a null entry.
          list.add(jsonParser.getValueAsString(null));
        }
        instance.skills = list;
      } else {
        instance.skills = null;
      }
    } else if ("products".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<WelriNexProductJsonModel> list = new ArrayList<>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // The product mapper consumes each element through its END_OBJECT, so the next nextToken
          // lands on the following element. A non-object element adds a null entry.
          list.add(PRODUCT_MAPPER.parse(jsonParser));
        }
        instance.products = list;
      } else {
        instance.products = null;
      }
    }
  }

  @Override
  public void serialize(WelriNexJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The ids are primitives and are always written, so an id absent on input comes back out as 0.
    jsonGenerator.writeNumberField("user_id", object.userId);
    jsonGenerator.writeNumberField("member_id", object.memberId);
    if (object.firstName != null) {
      jsonGenerator.writeStringField("firstname", object.firstName);
    }
    if (object.lastName != null) {
      jsonGenerator.writeStringField("lastname", object.lastName);
    }
    if (object.jobTitle != null) {
      jsonGenerator.writeStringField("job_title", object.jobTitle);
    }
    if (object.image != null) {
      jsonGenerator.writeStringField("image", object.image);
    }
    if (object.gender != null) {
      jsonGenerator.writeStringField("gender", object.gender);
    }
    if (object.bio != null) {
      jsonGenerator.writeStringField("bio", object.bio);
    }
    if (object.phone != null) {
      jsonGenerator.writeStringField("phone", object.phone);
    }
    if (object.email != null) {
      jsonGenerator.writeStringField("email", object.email);
    }
    if (object.link != null) {
      jsonGenerator.writeStringField("link", object.link);
    }
    if (object.skills != null) {
      jsonGenerator.writeFieldName("skills");
      jsonGenerator.writeStartArray();
      // A null skill goes through writeString(null), which Jackson writes as JSON null.
      for (String item : object.skills) {
        jsonGenerator.writeString(item);
      }
      jsonGenerator.writeEndArray();
    }
    if (object.products != null) {
      jsonGenerator.writeFieldName("products");
      jsonGenerator.writeStartArray();
      for (WelriNexProductJsonModel item : object.products) {
        // Passing true makes the product mapper emit each product's own braces inside the array.
        PRODUCT_MAPPER.serialize(item, jsonGenerator, true);
      }
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
