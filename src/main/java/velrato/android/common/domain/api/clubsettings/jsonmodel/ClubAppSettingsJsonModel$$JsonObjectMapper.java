/*
 * Converts ClubAppSettingsJsonModel to and from JSON with LoganSquare on Jackson's streaming API.
 * parse walks one object and routes each key through parseField, which reads club_id directly,
 * delegates the nested custom homescreen object to its own mapper and builds the navigation item
 * list element by element. Unrecognised keys are ignored. serialize writes club_id unconditionally
 * and the nested object and list only when they are non-null.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubAppSettingsJsonModel$$JsonObjectMapper extends JsonMapper<ClubAppSettingsJsonModel> {
  /**
   * Mapper for the nested custom homescreen object, resolved once at class load and shared by all
   * instances.
   */
  public static final JsonMapper<CustomHomeScreenSettingsJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CUSTOMHOMESCREENSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CustomHomeScreenSettingsJsonModel.class);
  /**
   * Mapper for each navigation item, shared in the same way.
   */
  public static final JsonMapper<NavigationItemJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_NAVIGATIONITEMJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(NavigationItemJsonModel.class);

  @Override
  public ClubAppSettingsJsonModel parse(JsonParser jsonParser) throws IOException {
    ClubAppSettingsJsonModel instance = new ClubAppSettingsJsonModel();
    // field h holds the parser's current token
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any non-object value, JSON null included, makes parse return null.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // After a key with no branch in parseField, or one whose value was not read, this skips the
      // whole nested value so the next nextToken lands on the next key.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubAppSettingsJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("club_id".equals(fieldName)) {
      // A missing key leaves the field at 0; Jackson's getValueAsLong also gives 0 for a JSON null
      // or a value it cannot convert.
      instance.clubId = jsonParser.getValueAsLong();
    } else if ("custom_homescreen_settings".equals(fieldName)) {
      // The nested mapper returns null for a non-object value, so "custom_homescreen_settings":
      // null leaves the field null.
      instance.customHomeScreenSettings = VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CUSTOMHOMESCREENSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else if ("navigation_items".equals(fieldName)) {
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<NavigationItemJsonModel> collection = new ArrayList<NavigationItemJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_NAVIGATIONITEMJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.navigationItems = collection;
      } else {
        // A non-array value such as null clears the list; [] yields an empty list, and null
        // elements inside an array are kept.
        instance.navigationItems = null;
      }
    }
  }

  @Override
  public void serialize(ClubAppSettingsJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    long ldclubId = object.clubId;
    jsonGenerator.writeFieldName("club_id");
    // club_id is written even when it is 0, so a missing club_id comes back as "club_id": 0.
    jsonGenerator.writeNumber(ldclubId);
    // The nested object is omitted entirely when null rather than written as a JSON null.
    if (object.customHomeScreenSettings != null) {
      jsonGenerator.writeFieldName("custom_homescreen_settings");
      VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CUSTOMHOMESCREENSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(object.customHomeScreenSettings, jsonGenerator, true);
    }
    List<NavigationItemJsonModel> lslist = object.navigationItems;
    if (lslist != null) {
      Iterator<NavigationItemJsonModel> lslistIterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "navigation_items", lslist);
      while (lslistIterator.hasNext()) {
        NavigationItemJsonModel lslistItem = lslistIterator.next();
        // Null navigation items are skipped, so a parsed list containing nulls writes back
        // shorter.
        if (lslistItem != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_NAVIGATIONITEMJSONMODEL__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      // Reached only for a non-null list; a null list produces no "navigation_items" key.
      jsonGenerator.writeEndArray();
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
