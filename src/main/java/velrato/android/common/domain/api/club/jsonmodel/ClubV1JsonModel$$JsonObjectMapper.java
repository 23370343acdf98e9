/*
 * Reads and writes the JSON form of a club record, mapping between a JSON object with snake_case
 * keys and the public fields of ClubV1JsonModel. Parsing walks the object token by token. parse
 * handles the braces and hands each key and its value to parseField, which picks the target field
 * by exact name. parseField passes the gps_location object and the elements of the opening_periods
 * and services arrays to three nested mappers held in static fields. serialize writes the fields
 * back in alphabetical key order, leaves out null references and always writes the three numeric
 * fields. For the two lists it takes an iterator from CommonUtilsKt.iteratorAfterFilter and closes
 * each array itself.
 */
package velrato.android.common.domain.api.club.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubV1JsonModel$$JsonObjectMapper extends JsonMapper<ClubV1JsonModel> {
  /**
   * The nested mappers are looked up once, when this class is initialised, and every parse and
   * serialize call shares them; they handle gps_location and the elements of opening_periods and
   * services.
   */
  public static final JsonMapper<ClubOpeningPeriodJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubOpeningPeriodJsonModel.class);
  public static final JsonMapper<ClubLocationJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubLocationJsonModel.class);
  public static final JsonMapper<ClubServiceJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubServiceJsonModel.class);

  /**
   * Returns null instead of an instance when the value under the parser is not a JSON object, for
   * example a JSON null or an array. Otherwise it fills a new instance from each key and stops
   * with the parser on the object's closing brace, so a caller's own token loop can carry on from
   * there.
   */
  @Override public ClubV1JsonModel parse(JsonParser jsonParser) throws IOException {
    ClubV1JsonModel instance = new ClubV1JsonModel();
    // A parser that has not been advanced yet has no current token, so the first token is pulled
    // here; a parser already on a value, as when another mapper calls in, is used as it stands.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // skipChildren moves past a whole array so the caller's next nextToken lands after it; on a
    // scalar such as null it does nothing.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass starts on a FIELD_NAME token, and the loop ends when nextToken returns END_OBJECT.
    // Keys may arrive in any order, and a repeated key is parsed again, so its last value wins.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key to its value so that parseField reads the value rather than the name.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField ignored an object or array value, because the key is unknown or the value
      // has an unexpected shape, this skips to its end so the next pass starts at the next key;
      // after a scalar, or with the parser already on a closing brace or bracket, it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  /**
   * Matches the key exactly, case included, and leaves the instance untouched for any key it does
   * not list. getValueAsString(null) gives null for a JSON null or for an object or array value,
   * and gives the text of a number or boolean, so "zipcode": 12345 is stored as "12345".
   */
  @Override public void parseField(ClubV1JsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("accent_color".equals(fieldName)) {
      instance.accent_color = jsonParser.getValueAsString(null);
    } else if ("android_application_id".equals(fieldName)) {
      instance.android_application_id = jsonParser.getValueAsString(null);
    } else if ("background".equals(fieldName)) {
      instance.background = jsonParser.getValueAsString(null);
    } else if ("city".equals(fieldName)) {
      instance.city = jsonParser.getValueAsString(null);
    } else if ("club_id".equals(fieldName)) {
      // getValueAsInt falls back to 0 when the value cannot be converted: a JSON null or "abc"
      // gives 0, while the string "42" gives 42. After parsing, 0 does not show whether the key
      // was present or valid.
      instance.club_id = jsonParser.getValueAsInt();
    } else if ("club_info_cover_image".equals(fieldName)) {
      instance.club_info_cover_image = jsonParser.getValueAsString(null);
    } else if ("club_info_link".equals(fieldName)) {
      instance.club_info_link = jsonParser.getValueAsString(null);
    } else if ("color".equals(fieldName)) {
      instance.color = jsonParser.getValueAsString(null);
    } else if ("country_code".equals(fieldName)) {
      instance.country_code = jsonParser.getValueAsString(null);
    } else if ("description".equals(fieldName)) {
      instance.description = jsonParser.getValueAsString(null);
    } else if ("domain".equals(fieldName)) {
      instance.domain = jsonParser.getValueAsString(null);
    } else if ("email".equals(fieldName)) {
      instance.email = jsonParser.getValueAsString(null);
    } else if ("fb_page".equals(fieldName)) {
      instance.fb_page = jsonParser.getValueAsString(null);
    } else if ("formatted_address".equals(fieldName)) {
      instance.formatted_address = jsonParser.getValueAsString(null);
    } else if ("gps_location".equals(fieldName)) {
      // The nested mapper reads from the current token, which is the start of the value, and its
      // result is stored as it is.
      instance.gps_location = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("gradient_dark".equals(fieldName)) {
      instance.gradient_dark = jsonParser.getValueAsString(null);
    } else if ("gradient_light".equals(fieldName)) {
      instance.gradient_light = jsonParser.getValueAsString(null);
    } else if ("ios_app_id".equals(fieldName)) {
      instance.ios_app_id = jsonParser.getValueAsString(null);
    } else if ("lang".equals(fieldName)) {
      instance.lang = jsonParser.getValueAsString(null);
    } else if ("logo".equals(fieldName)) {
      instance.logo = jsonParser.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jsonParser.getValueAsString(null);
    } else if ("opening_notes".equals(fieldName)) {
      instance.opening_notes = jsonParser.getValueAsString(null);
    } else if ("opening_periods".equals(fieldName)) {
      // Only an array value builds a list. A JSON null or any other value sets the field to null,
      // so [] ends up as an empty list and null ends up as null.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubOpeningPeriodJsonModel> collection1 = new ArrayList<ClubOpeningPeriodJsonModel>();
        // Each nextToken moves to the first token of the next element, and the nested mapper
        // parses from there. Whatever it returns, null included, is added, so the list gets one
        // entry per array element.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClubOpeningPeriodJsonModel instance1 = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection1.add(instance1);
        }
        instance.opening_periods = collection1;
      } else {
        instance.opening_periods = null;
      }
    } else if ("phone".equals(fieldName)) {
      instance.phone = jsonParser.getValueAsString(null);
    } else if ("portal_group_id".equals(fieldName)) {
      instance.portal_group_id = jsonParser.getValueAsInt();
    } else if ("print_logo".equals(fieldName)) {
      instance.print_logo = jsonParser.getValueAsString(null);
    } else if ("pro_link".equals(fieldName)) {
      instance.pro_link = jsonParser.getValueAsString(null);
    } else if ("services".equals(fieldName)) {
      // Same array handling as opening_periods, with service elements.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubServiceJsonModel> collection2 = new ArrayList<ClubServiceJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          ClubServiceJsonModel instance2 = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
          collection2.add(instance2);
        }
        instance.services = collection2;
      } else {
        instance.services = null;
      }
    } else if ("street_name".equals(fieldName)) {
      instance.street_name = jsonParser.getValueAsString(null);
    } else if ("timestamp_edit".equals(fieldName)) {
      // Read as a long so values beyond the int range survive; a value that cannot be converted
      // gives 0, as with the int fields.
      instance.timestamp_edit = jsonParser.getValueAsLong();
    } else if ("url_id".equals(fieldName)) {
      instance.url_id = jsonParser.getValueAsString(null);
    } else if ("website".equals(fieldName)) {
      instance.website = jsonParser.getValueAsString(null);
    } else if ("zipcode".equals(fieldName)) {
      instance.zipcode = jsonParser.getValueAsString(null);
    }
  }

  /**
   * With writeStartAndEnd false, the caller must already have opened an object and must close it,
   * so these fields can be merged into a larger object. A reference field that is null is left out
   * rather than written as JSON null, so parsing the output leaves it at its default.
   */
  @Override public void serialize(ClubV1JsonModel object, com.fasterxml.jackson.core.JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // The local alias and casts all refer to the same generator; every string field follows this
    // pattern of writing its name and then its value only when the value is non-null.
    if (object.accent_color != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("accent_color");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.accent_color);
    }
    if (object.android_application_id != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("android_application_id");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.android_application_id);
    }
    if (object.background != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("background");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.background);
    }
    if (object.city != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("city");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.city);
    }
    // Primitive fields are written every time, so a club_id that was never set, or was parsed from
    // null, goes out as "club_id": 0.
    jsonGenerator.writeFieldName("club_id");
    jsonGenerator.writeNumber(object.club_id);
    if (object.club_info_cover_image != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("club_info_cover_image");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.club_info_cover_image);
    }
    if (object.club_info_link != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("club_info_link");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.club_info_link);
    }
    if (object.color != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("color");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.color);
    }
    if (object.country_code != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("country_code");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.country_code);
    }
    if (object.description != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("description");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.description);
    }
    if (object.domain != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("domain");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.domain);
    }
    if (object.email != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("email");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.email);
    }
    if (object.fb_page != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("fb_page");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.fb_page);
    }
    if (object.formatted_address != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("formatted_address");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.formatted_address);
    }
    // Passes writeStartAndEnd as true so the nested mapper writes the braces of the gps_location
    // object after the key written here.
    if (object.gps_location != null) {
      jsonGenerator.writeFieldName("gps_location");
      VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBLOCATIONJSONMODEL__JSONOBJECTMAPPER.serialize(object.gps_location, jsonGenerator, true);
    }
    if (object.gradient_dark != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("gradient_dark");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.gradient_dark);
    }
    if (object.gradient_light != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("gradient_light");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.gradient_light);
    }
    if (object.ios_app_id != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("ios_app_id");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.ios_app_id);
    }
    if (object.lang != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("lang");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.lang);
    }
    if (object.logo != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("logo");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.logo);
    }
    if (object.name != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("name");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.name);
    }
    if (object.opening_notes != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("opening_notes");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.opening_notes);
    }
      List<ClubOpeningPeriodJsonModel> list1 = object.opening_periods;
      if (list1 != null) {
          // Unlike the other fields, this method writes no key and no array start before the
          // writeEndArray below, so whether the output is balanced depends on what
          // iteratorAfterFilter does with the generator and the field name it receives; its
          // iterator supplies the elements to write.
          Iterator iter1 = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "opening_periods", list1);
          while (iter1.hasNext()) {
              ClubOpeningPeriodJsonModel element1 = (ClubOpeningPeriodJsonModel) iter1.next();
              // Null elements that the iterator yields are skipped, so a list of three with one
              // null entry writes two elements.
              if (element1 != null) {
                  VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBOPENINGPERIODJSONMODEL__JSONOBJECTMAPPER.serialize(element1, jsonGenerator, true);
              }
          }
          // Runs whenever the list is non-null, even when the iterator yields no elements.
          jsonGenerator.writeEndArray();
      }
    if (object.phone != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("phone");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.phone);
    }
    // Written every time, 0 when unset.
    jsonGenerator.writeFieldName("portal_group_id");
    jsonGenerator.writeNumber(object.portal_group_id);
    if (object.print_logo != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("print_logo");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.print_logo);
    }
    if (object.pro_link != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("pro_link");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.pro_link);
    }
      List<ClubServiceJsonModel> list2 = object.services;
      if (list2 != null) {
          Iterator iter2 = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "services", list2);
          while (iter2.hasNext()) {
              ClubServiceJsonModel element2 = (ClubServiceJsonModel) iter2.next();
              if (element2 != null) {
                  VELRATO_ANDROID_COMMON_DOMAIN_API_CLUB_JSONMODEL_CLUBSERVICEJSONMODEL__JSONOBJECTMAPPER.serialize(element2, jsonGenerator, true);
              }
          }
          jsonGenerator.writeEndArray();
      }
    if (object.street_name != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("street_name");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.street_name);
    }
    // Written every time as a long, 0 when unset.
    jsonGenerator.writeFieldName("timestamp_edit");
    jsonGenerator.writeNumber(object.timestamp_edit);
    if (object.url_id != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("url_id");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.url_id);
    }
    if (object.website != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("website");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.website);
    }
    if (object.zipcode != null) {
      com.fasterxml.jackson.core.JsonGenerator jsonGenerator1 = jsonGenerator;
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeFieldName("zipcode");
      ((com.fasterxml.jackson.core.JsonGenerator) jsonGenerator1).writeString(object.zipcode);
    }
    // Matches the opening check at the top: this call writes the closing brace only when it also
    // wrote the opening one.
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
