/*
 * Converts ClubAppSettingsApiResponse to and from JSON with LoganSquare's streaming API. parse
 * walks the keys of one object and hands each value to parseField. parseField fills results from
 * the "result" array using the element mapper and passes every other key to the mapper for the
 * BaseApiResponse parent type. serialize mirrors this: it writes the result entries, then lets the
 * parent mapper add its own keys into the same object before closing it.
 */
package velrato.android.common.domain.api.clubsettings.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubsettings.jsonmodel.ClubAppSettingsJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubAppSettingsApiResponse$$JsonObjectMapper extends JsonMapper<ClubAppSettingsApiResponse> {
  /**
   * One mapper instance is shared across the class, and every array element is parsed and written
   * through it, so keys inside each element are handled by ClubAppSettingsJsonModel's own mapper.
   */
  public static final JsonMapper<ClubAppSettingsJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubAppSettingsJsonModel.class);
  public JsonMapper<BaseApiResponse<ClubAppSettingsJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubAppSettingsJsonModel>>() {
  });

  @Override
  public ClubAppSettingsApiResponse parse(JsonParser jp) throws IOException {
    ClubAppSettingsApiResponse instance = new ClubAppSettingsApiResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // an object's start, as when this mapper runs nested, is left where it is.
    if (((ParserMinimalBase)jp).getCurrentToken()  == null){
      jp.nextToken();
    }
    // Anything other than an object, such as a JSON null, skips that value and yields null rather
    // than an empty response.
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // After parseField the parser rests on the value just handled. If that value is an object or
      // array nobody consumed, skipChildren jumps past it so the loop lands on the next key; on a
      // scalar or a closing token it does nothing.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubAppSettingsApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // A missing or non-array value, for example "result": null, leaves results null rather than
      // empty. An element that is not an object is added as null, because the element mapper
      // returns null for it.
      if (((ParserMinimalBase)jp).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubAppSettingsJsonModel> collection = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER.parse(jp));
        }
        instance.results = collection;
      } else {
        instance.results = null;
      }
    } else {
      // Every key other than result, including ones the parent does not know, goes to the parent
      // mapper so inherited fields are filled.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(ClubAppSettingsApiResponse object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<ClubAppSettingsJsonModel> results = object.results;
    // A null list writes nothing for result. Null elements inside a non-null list are dropped, so
    // [a, null, b] is written with two entries. writeEndArray is reached only under this same
    // non-null check as the iteratorAfterFilter call.
    if (results != null) {
      Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jgen, "result", results);
      while (iterator.hasNext()) {
        ClubAppSettingsJsonModel element = (ClubAppSettingsJsonModel) iterator.next();
        if (element != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBSETTINGS_JSONMODEL_CLUBAPPSETTINGSJSONMODEL__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // Passing false keeps the parent from opening or closing an object, so its keys join this one.
    // It has to run before writeEndObject.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
