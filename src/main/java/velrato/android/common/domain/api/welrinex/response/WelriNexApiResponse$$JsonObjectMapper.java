/*
 * Converts WelriNexApiResponse to and from JSON, where "result" is an array of WelriNexJsonModel
 * objects. parse steps through the keys of the root object. parseField builds the list element by
 * element through the shared element mapper and defers all other keys to the BaseApiResponse
 * parent mapper. serialize writes the list, then the parent's keys, into one object.
 */
package velrato.android.common.domain.api.welrinex.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class WelriNexApiResponse$$JsonObjectMapper extends JsonMapper<WelriNexApiResponse> {
  public static final JsonMapper<WelriNexJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(WelriNexJsonModel.class);
  public JsonMapper<BaseApiResponse<WelriNexJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<WelriNexJsonModel>>() {
  });

  @Override
  public WelriNexApiResponse parse(JsonParser jp) throws IOException {
    WelriNexApiResponse instance = new WelriNexApiResponse();
    // This advances only a parser with no current token; a nested call arrives already on the
    // object's start.
    if (((ParserMinimalBase)jp).getCurrentToken()  == null){
      jp.nextToken();
    }
    // A root that is not an object, for example null, makes parse return null.
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips past an object or array under a key that parseField did not consume; otherwise the
      // loop would read inside it.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(WelriNexApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // A null or non-array result leaves results null, not empty. An element that is not an
      // object becomes a null entry.
      if (((ParserMinimalBase)jp).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<WelriNexJsonModel> collection = new ArrayList<>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          collection.add(VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.parse(jp));
        }
        instance.results = collection;
      } else {
        instance.results = null;
      }
    } else {
      // Every other key is handed to the parent mapper so inherited fields are filled.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(WelriNexApiResponse object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<WelriNexJsonModel> results = object.results;
    // A null list writes nothing for result. Null elements are skipped, so [x, null] is written
    // with one entry. writeEndArray runs only under this same non-null check as the
    // iteratorAfterFilter call.
    if (results != null) {
      Iterator iterator = CommonUtilsKt.iteratorAfterFilter(jgen, "result", results);
      while (iterator.hasNext()) {
        WelriNexJsonModel element = (WelriNexJsonModel) iterator.next();
        if (element != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // Passing false makes the parent write into this open object. This call must come before
    // writeEndObject.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
