/*
 * Converts FoodDefinitionJsonModel to and from JSON with Jackson's streaming API, in the form
 * LoganSquare expects of a mapper. parse walks one JSON object and hands each key and its value to
 * parseField, which sets the matching field and delegates nested meal and portion objects to the
 * mappers for FoodMealJsonModel and FoodPortionJsonModel held in the static fields. serialize goes
 * the other way with the same keys, so the key spellings in parseField and serialize must stay in
 * step.
 */
package velrato.android.common.domain.api.fooddefinition.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.domain.api.foodmeal.jsonmodel.FoodMealJsonModel;
import velrato.android.common.domain.api.foodportion.jsonmodel.FoodPortionJsonModel;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FoodDefinitionJsonModel$$JsonObjectMapper extends JsonMapper<FoodDefinitionJsonModel> {
  /**
   * Looked up once when the class loads and shared by every call; used for each value of the
   * meal_products and portions maps.
   */
  public static final JsonMapper<FoodMealJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodMealJsonModel.class);
  public static final JsonMapper<FoodPortionJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(FoodPortionJsonModel.class);

  @Override
  public FoodDefinitionJsonModel parse(JsonParser jsonParser) throws IOException {
    // Built before the token check, so keys absent from the JSON leave strings, lists and maps
    // null and ints and booleans at 0 and false.
    FoodDefinitionJsonModel instance = new FoodDefinitionJsonModel();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // A JSON null, array or scalar at the top level is skipped and gives null, not an empty model.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps over a nested object or array that parseField did not consume, such as the value of
      // an unknown key, so the next token read is a field name again; it is a no-op after scalars
      // and after the maps and lists read fully below.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Each branch assumes the parser stands on the value token for fieldName. Keys with no branch
   * are left untouched here and their values are skipped by the caller.
   */
  @Override
  public void parseField(FoodDefinitionJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("allowed_to_add_or_edit".equals(fieldName)) {
      // Jackson's lenient conversion applies: a JSON null or other non-boolean token gives false,
      // and an integer gives true when it is non-zero.
      instance.allowedToAddOrEdit = jsonParser.getValueAsBoolean();
    } else if ("barcodes".equals(fieldName)) {
      // A value that is not an array, null included, sets barcodes to null. Elements pass through
      // getValueAsString, so a number becomes its text and a JSON null stays a null entry: ["400",
      // 12, null] yields ["400", "12", null].
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<String> collection7;
        collection7 = new java.util.ArrayList<String>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          String item7;
          item7 = jsonParser.getValueAsString(null);

          collection7.add(item7);
        }
        instance.barcodes = collection7;
      } else {
        instance.barcodes = null;
      }
    } else if ("brand".equals(fieldName)) {
      instance.brand = jsonParser.getValueAsString(null);
    } else if ("club_id".equals(fieldName)) {
      // getValueAsInt turns a numeric string into its number, truncates a fraction and gives 0 for
      // null or unreadable text, so "7" and 7.9 both store 7.
      instance.clubId = jsonParser.getValueAsInt();
    } else if ("db_id".equals(fieldName)) {
      instance.dbId = jsonParser.getValueAsInt();
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("group_code".equals(fieldName)) {
      instance.groupCode = jsonParser.getValueAsInt();
    } else if ("id".equals(fieldName)) {
      // id is read as text, so a numeric id such as 15 is stored as "15".
      instance.id = jsonParser.getValueAsString(null);
    } else if ("image".equals(fieldName)) {
      instance.image = jsonParser.getValueAsString(null);
    } else if ("is_verified".equals(fieldName)) {
      instance.isVerified = jsonParser.getValueAsBoolean();
    } else if ("meal_products".equals(fieldName)) {
      // The value must be a JSON object; each key is read from its field-name token and the parser
      // is then moved onto its value. A JSON null value is kept as a null map entry, any other
      // value is parsed as a FoodMealJsonModel, and a repeated key keeps the last value. A
      // non-object value sets the whole map to null.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<String, FoodMealJsonModel> hashMap2 = new java.util.HashMap<String, FoodMealJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key2 = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            hashMap2.put(key2, null);
          } else {
            FoodMealJsonModel value2;
            value2 = VELRATO_ANDROID_COMMON_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);

            hashMap2.put(key2, value2);
          }
        }
        instance.mealProducts = hashMap2;
      } else {
        instance.mealProducts = null;
      }
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("nutrition_values".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<String, Float> hashMap4 = new java.util.HashMap<String, Float>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key4 = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            hashMap4.put(key4, null);
          } else {
            Float value4;
            if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
              value4 = null;
            } else {
              // The number is read as a double and narrowed to float, so 12.3456789 is stored as
              // about 12.345679; a string such as "4.5" is converted to 4.5.
              value4 = new Float(jsonParser.getValueAsDouble());
            }

            hashMap4.put(key4, value4);
          }
        }
        instance.nutritionValues = hashMap4;
      } else {
        instance.nutritionValues = null;
      }
    } else if ("portions".equals(fieldName)) {
      // Same shape as meal_products, but each non-null value is parsed as a FoodPortionJsonModel.
      if (jsonParser.getCurrentToken() == JsonToken.START_OBJECT) {
        java.util.HashMap<String, FoodPortionJsonModel> hashMap6 = new java.util.HashMap<String, FoodPortionJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
          String key6 = jsonParser.getText();
          jsonParser.nextToken();
          if (jsonParser.getCurrentToken() == JsonToken.VALUE_NULL) {
            hashMap6.put(key6, null);
          } else {
            FoodPortionJsonModel value6;
            value6 = VELRATO_ANDROID_COMMON_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);

            hashMap6.put(key6, value6);
          }
        }
        instance.portions = hashMap6;
      } else {
        instance.portions = null;
      }
    } else if ("searchfield".equals(fieldName)) {
      instance.searchField = jsonParser.getValueAsString(null);
    } else if ("timestamp_edit".equals(fieldName)) {
      instance.timestampEdit = jsonParser.getValueAsInt();
    } else if ("type".equals(fieldName)) {
      instance.type = jsonParser.getValueAsInt();
    } else if ("url_id".equals(fieldName)) {
      instance.urlId = jsonParser.getValueAsString(null);
    } else if ("user_id_owner".equals(fieldName)) {
      instance.userIdOwner = jsonParser.getValueAsInt();
    }
  }

  /**
   * Writes keys in alphabetical order. Primitive fields are always written, so a model read from
   * JSON lacking those keys comes out with 0 or false for them, while null strings, lists and maps
   * are left out altogether. With writeStartAndEnd false only the fields are written, for
   * embedding in an object the caller has already opened.
   */
  @Override
  public void serialize(FoodDefinitionJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    boolean lslocalallowedToAddOrEdit = object.allowedToAddOrEdit;
    jsonGenerator.writeFieldName("allowed_to_add_or_edit");
    jsonGenerator.writeBoolean(lslocalallowedToAddOrEdit);

    List<String> lslocalbarcodes = object.barcodes;
    if (lslocalbarcodes != null) {
      jsonGenerator.writeFieldName("barcodes");
      jsonGenerator.writeStartArray();
      Iterator<String> it7 = lslocalbarcodes.iterator();

      while (it7.hasNext()) {
        String next7 = it7.next();

        // Null barcodes are dropped, so ["a", null] is written as ["a"].
        if (next7 != null) {
          jsonGenerator.writeString(next7);
        }
      }
      jsonGenerator.writeEndArray();
    }

    String lslocalbrand = object.brand;
    if (lslocalbrand != null) {
      jsonGenerator.writeFieldName("brand");
      jsonGenerator.writeString(lslocalbrand);
    }

    int lslocalclubId = object.clubId;
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(lslocalclubId);

    int lslocaldbId = object.dbId;
    jsonGenerator.writeFieldName("db_id");
    jsonGenerator.writeNumber(lslocaldbId);

    int lslocaldeleted = object.deleted;
    jsonGenerator.writeFieldName("deleted");
    jsonGenerator.writeNumber(lslocaldeleted);

    String lslocaldescription = object.description;
    if (lslocaldescription != null) {
      jsonGenerator.writeFieldName("description");
      jsonGenerator.writeString(lslocaldescription);
    }

    int lslocalgroupCode = object.groupCode;
    jsonGenerator.writeFieldName("group_code");
    jsonGenerator.writeNumber(lslocalgroupCode);

    String lslocalid = object.id;
    if (lslocalid != null) {
      jsonGenerator.writeFieldName("id");
      jsonGenerator.writeString(lslocalid);
    }

    String lslocalimage = object.image;
    if (lslocalimage != null) {
      jsonGenerator.writeFieldName("image");
      jsonGenerator.writeString(lslocalimage);
    }

    boolean lslocalisVerified = object.isVerified;
    jsonGenerator.writeFieldName("is_verified");
    jsonGenerator.writeBoolean(lslocalisVerified);

    Map<String, FoodMealJsonModel> lslocalmealProducts = object.mealProducts;
    // Entries are written in the HashMap's iteration order, which need not match the order they
    // were read in.
    if (lslocalmealProducts != null) {
      jsonGenerator.writeFieldName("meal_products");
      jsonGenerator.writeStartObject();

      for (Map.Entry<String, FoodMealJsonModel> entry2 : lslocalmealProducts.entrySet()) {
        jsonGenerator.writeFieldName(entry2.getKey().toString());

        if (entry2.getValue() != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_FOODMEAL_JSONMODEL_FOODMEALJSONMODEL__JSONOBJECTMAPPER.serialize(entry2.getValue(), jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndObject();
    }

    String lslocalname = object.name;
    if (lslocalname != null) {
      jsonGenerator.writeFieldName("name");
      jsonGenerator.writeString(lslocalname);
    }

    Map<String, Float> lslocalnutritionValues = object.nutritionValues;
    if (lslocalnutritionValues != null) {
      jsonGenerator.writeFieldName("nutrition_values");
      jsonGenerator.writeStartObject();

      for (Map.Entry<String, Float> entry4 : lslocalnutritionValues.entrySet()) {
        jsonGenerator.writeFieldName(entry4.getKey().toString());

        if (entry4.getValue() != null) {
          // The Float is unboxed and written as a float number.
          jsonGenerator.writeNumber(entry4.getValue());
        }
      }
      jsonGenerator.writeEndObject();
    }

    Map<String, FoodPortionJsonModel> lslocalportions = object.portions;
    if (lslocalportions != null) {
      jsonGenerator.writeFieldName("portions");
      jsonGenerator.writeStartObject();

      for (Map.Entry<String, FoodPortionJsonModel> entry6 : lslocalportions.entrySet()) {
        jsonGenerator.writeFieldName(entry6.getKey().toString());

        if (entry6.getValue() != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_FOODPORTION_JSONMODEL_FOODPORTIONJSONMODEL__JSONOBJECTMAPPER.serialize(entry6.getValue(), jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndObject();
    }

    String lslocalsearchField = object.searchField;
    if (lslocalsearchField != null) {
      jsonGenerator.writeFieldName("searchfield");
      jsonGenerator.writeString(lslocalsearchField);
    }

    int lslocaltimestampEdit = object.timestampEdit;
    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(lslocaltimestampEdit);

    int lslocaltype = object.type;
    jsonGenerator.writeFieldName("type");
    jsonGenerator.writeNumber(lslocaltype);

    String lslocalurlId = object.urlId;
    if (lslocalurlId != null) {
      jsonGenerator.writeFieldName("url_id");
      jsonGenerator.writeString(lslocalurlId);
    }

    int lslocaluserIdOwner = object.userIdOwner;
    jsonGenerator.writeFieldName("user_id_owner");
    jsonGenerator.writeNumber(lslocaluserIdOwner);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
