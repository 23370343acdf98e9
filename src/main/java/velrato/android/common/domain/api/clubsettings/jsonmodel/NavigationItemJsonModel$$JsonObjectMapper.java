package velrato.android.common.domain.api.clubsettings.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import p0.g.a.a.j.c;

/**
 * Maps one navigation item; keys it does not know are ignored.
 */
public final class NavigationItemJsonModel$$JsonObjectMapper extends JsonMapper<NavigationItemJsonModel> {
  @Override
  public NavigationItemJsonModel parse(JsonParser jsonParser) {
    NavigationItemJsonModel instance = new NavigationItemJsonModel();
    // field h holds the parser's current token
    if (((c) jsonParser).h == null) {
      // Moves to the first token when the parser has not read one yet.
      jsonParser.u();
    }
    // A non-object value, including JSON null, is skipped and returns null.
    if (((c) jsonParser).h != JsonToken.START_OBJECT) {
      jsonParser.x();
      return null;
    }
    // After each field, any unread children are skipped so the following key lines up.
    while (jsonParser.u() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.e();
      jsonParser.u();
      parseField(instance, fieldName, jsonParser);
      jsonParser.x();
    }
    return instance;
  }

  @Override
  public void parseField(NavigationItemJsonModel instance, String fieldName, JsonParser jsonParser) {
    if ("android_link".equals(fieldName)) {
      // String fields fall back to null when the value cannot be read as text.
      instance.androidLink = jsonParser.r(null);
    } else if ("deleted".equals(fieldName)) {
      instance.deleted = jsonParser.n();
    } else if ("home_screen_label".equals(fieldName)) {
      instance.homeScreenLabel = jsonParser.r(null);
    } else if ("home_screen_order".equals(fieldName)) {
      instance.homeScreenOrder = jsonParser.n();
    } else if ("home_screen_picture_android".equals(fieldName)) {
      instance.homeScreenPictureAndroid = jsonParser.r(null);
    } else if ("home_screen_picture_ios".equals(fieldName)) {
      instance.homeScreenPictureIos = jsonParser.r(null);
    } else if ("home_screen_visible".equals(fieldName)) {
      instance.homeScreenVisible = jsonParser.l();
    } else if ("ios_link".equals(fieldName)) {
      instance.iosLink = jsonParser.r(null);
    } else if ("item_background_color".equals(fieldName)) {
      instance.itemBackgroundColor = jsonParser.r(null);
    } else if ("navigation_item_id".equals(fieldName)) {
      // The id is read as a long; a missing key leaves it at 0.
      instance.navigationItemId = jsonParser.p();
    } else if ("pro_only".equals(fieldName)) {
      instance.proOnly = jsonParser.n();
    } else if ("web_link_authentication_method".equals(fieldName)) {
      instance.webLinkAuthenticationMethod = jsonParser.r(null);
    }
  }

  @Override
  public void serialize(NavigationItemJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jsonGenerator.o();
    }
    // Null strings are left out of the output, while primitives are always written.
    String lslandroid_link = object.androidLink;
    if (lslandroid_link != null) {
      jsonGenerator.f("android_link");
      jsonGenerator.p(lslandroid_link);
    }
    int lideleted = object.deleted;
    // deleted and pro_only are written as ints even when they are 0.
    jsonGenerator.f("deleted");
    jsonGenerator.l(lideleted);
    String lslhome_screen_label = object.homeScreenLabel;
    if (lslhome_screen_label != null) {
      jsonGenerator.f("home_screen_label");
      jsonGenerator.p(lslhome_screen_label);
    }
    int linhome_screen_order = object.homeScreenOrder;
    jsonGenerator.f("home_screen_order");
    jsonGenerator.l(linhome_screen_order);
    String lslhome_screen_picture_android = object.homeScreenPictureAndroid;
    if (lslhome_screen_picture_android != null) {
      jsonGenerator.f("home_screen_picture_android");
      jsonGenerator.p(lslhome_screen_picture_android);
    }
    String lslhome_screen_picture_ios = object.homeScreenPictureIos;
    if (lslhome_screen_picture_ios != null) {
      jsonGenerator.f("home_screen_picture_ios");
      jsonGenerator.p(lslhome_screen_picture_ios);
    }
    boolean lbhome_screen_visible = object.homeScreenVisible;
    jsonGenerator.f("home_screen_visible");
    jsonGenerator.a(lbhome_screen_visible);
    String lsios_link = object.iosLink;
    if (lsios_link != null) {
      jsonGenerator.f("ios_link");
      jsonGenerator.p(lsios_link);
    }
    String lsitem_background_color = object.itemBackgroundColor;
    if (lsitem_background_color != null) {
      jsonGenerator.f("item_background_color");
      jsonGenerator.p(lsitem_background_color);
    }
    long ldnavigation_item_id = object.navigationItemId;
    jsonGenerator.f("navigation_item_id");
    // The id is always written, even when it is 0.
    jsonGenerator.m(ldnavigation_item_id);
    int linpro_only = object.proOnly;
    jsonGenerator.f("pro_only");
    jsonGenerator.l(linpro_only);
    String lsweb_link_authentication_method = object.webLinkAuthenticationMethod;
    if (lsweb_link_authentication_method != null) {
      jsonGenerator.f("web_link_authentication_method");
      jsonGenerator.p(lsweb_link_authentication_method);
    }
    if (writeStartAndEnd) {
      jsonGenerator.e();
    }
  }
}
