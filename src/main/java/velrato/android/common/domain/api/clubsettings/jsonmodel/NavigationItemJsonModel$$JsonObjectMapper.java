/*
 * Converts NavigationItemJsonModel to and from JSON with LoganSquare on Jackson's streaming API.
 * parse loops over the keys of one object and calls parseField, which fills the matching field
 * with Jackson's lenient getValueAs conversions and ignores keys it does not know. serialize
 * writes each string field only when non-null, while deleted, home_screen_order,
 * home_screen_visible, navigation_item_id and pro_only are always written.
 */
package velrato.android.common.domain.api.clubsettings.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class NavigationItemJsonModel$$JsonObjectMapper extends JsonMapper<NavigationItemJsonModel> {
  @Override
  public NavigationItemJsonModel parse(JsonParser jsonParser) throws IOException {
    NavigationItemJsonModel instance = new NavigationItemJsonModel();
    // field h holds the parser's current token
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as JSON null gives null, which the caller's list keeps as a null
      // entry.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips the full nested value of a key that parseField did not consume, keeping the loop on
      // key names.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(NavigationItemJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("android_link".equals(fieldName)) {
      // For a JSON null this returns the null default; a number or boolean is returned in text
      // form, for example 7 becomes "7".
      instance.androidLink = jsonParser.getValueAsString(null);
    } else if ("deleted".equals(fieldName)) {
      // deleted is kept as an int, not a boolean; a null or unconvertible value reads as 0.
      instance.deleted = jsonParser.getValueAsInt();
    } else if ("home_screen_label".equals(fieldName)) {
      instance.homeScreenLabel = jsonParser.getValueAsString(null);
    } else if ("home_screen_order".equals(fieldName)) {
      instance.homeScreenOrder = jsonParser.getValueAsInt();
    } else if ("home_screen_picture_android".equals(fieldName)) {
      instance.homeScreenPictureAndroid = jsonParser.getValueAsString(null);
    } else if ("home_screen_picture_ios".equals(fieldName)) {
      instance.homeScreenPictureIos = jsonParser.getValueAsString(null);
    } else if ("home_screen_visible".equals(fieldName)) {
      // getValueAsBoolean maps a non-zero integer to true, so "home_screen_visible": 1 reads as
      // true and 0 or null as false.
      instance.homeScreenVisible = jsonParser.getValueAsBoolean();
    } else if ("ios_link".equals(fieldName)) {
      instance.iosLink = jsonParser.getValueAsString(null);
    } else if ("item_background_color".equals(fieldName)) {
      instance.itemBackgroundColor = jsonParser.getValueAsString(null);
    } else if ("navigation_item_id".equals(fieldName)) {
      // Read as a long; a missing, null or unconvertible id becomes 0.
      instance.navigationItemId = jsonParser.getValueAsLong();
    } else if ("pro_only".equals(fieldName)) {
      // Like deleted, kept as an int; an absent key leaves 0.
      instance.proOnly = jsonParser.getValueAsInt();
    } else if ("web_link_authentication_method".equals(fieldName)) {
      instance.webLinkAuthenticationMethod = jsonParser.getValueAsString(null);
    }
  }

  @Override
  public void serialize(NavigationItemJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    String lslandroid_link = object.androidLink;
    if (lslandroid_link != null) {
      jsonGenerator.writeFieldName("android_link");
      jsonGenerator.writeString(lslandroid_link);
    }
    // deleted is written even when 0, so an item whose input lacked the key comes back with
    // "deleted": 0.
    int lideleted = object.deleted;
    jsonGenerator.writeFieldName("deleted");
    jsonGenerator.writeNumber(lideleted);
    String lslhome_screen_label = object.homeScreenLabel;
    if (lslhome_screen_label != null) {
      jsonGenerator.writeFieldName("home_screen_label");
      jsonGenerator.writeString(lslhome_screen_label);
    }
    int linhome_screen_order = object.homeScreenOrder;
    jsonGenerator.writeFieldName("home_screen_order");
    jsonGenerator.writeNumber(linhome_screen_order);
    String lslhome_screen_picture_android = object.homeScreenPictureAndroid;
    if (lslhome_screen_picture_android != null) {
      jsonGenerator.writeFieldName("home_screen_picture_android");
      jsonGenerator.writeString(lslhome_screen_picture_android);
    }
    String lslhome_screen_picture_ios = object.homeScreenPictureIos;
    if (lslhome_screen_picture_ios != null) {
      jsonGenerator.writeFieldName("home_screen_picture_ios");
      jsonGenerator.writeString(lslhome_screen_picture_ios);
    }
    // The flag is always written, as false when the input lacked it.
    boolean lbhome_screen_visible = object.homeScreenVisible;
    jsonGenerator.writeFieldName("home_screen_visible");
    jsonGenerator.writeBoolean(lbhome_screen_visible);
    String lsios_link = object.iosLink;
    if (lsios_link != null) {
      jsonGenerator.writeFieldName("ios_link");
      jsonGenerator.writeString(lsios_link);
    }
    String lsitem_background_color = object.itemBackgroundColor;
    if (lsitem_background_color != null) {
      jsonGenerator.writeFieldName("item_background_color");
      jsonGenerator.writeString(lsitem_background_color);
    }
    // The id is written even when it is 0.
    long ldnavigation_item_id = object.navigationItemId;
    jsonGenerator.writeFieldName("navigation_item_id");
    jsonGenerator.writeNumber(ldnavigation_item_id);
    int linpro_only = object.proOnly;
    jsonGenerator.writeFieldName("pro_only");
    jsonGenerator.writeNumber(linpro_only);
    String lsweb_link_authentication_method = object.webLinkAuthenticationMethod;
    if (lsweb_link_authentication_method != null) {
      jsonGenerator.writeFieldName("web_link_authentication_method");
      jsonGenerator.writeString(lsweb_link_authentication_method);
    }
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
