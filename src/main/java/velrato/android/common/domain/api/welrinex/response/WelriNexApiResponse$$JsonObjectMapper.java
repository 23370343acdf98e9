package velrato.android.common.domain.api.welrinex.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.welrinex.jsonmodel.WelriNexJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.a;
import app.json.stream.f;
import p0.g.a.a.j.c;

public final class WelriNexApiResponse$$JsonObjectMapper extends JsonMapper<WelriNexApiResponse> {
  public static final JsonMapper<WelriNexJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(WelriNexJsonModel.class);
  public JsonMapper<BaseApiResponse<WelriNexJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<WelriNexJsonModel>>() {
  });

  @Override
  public WelriNexApiResponse parse(JsonParser jp)  {
    WelriNexApiResponse instance = new WelriNexApiResponse();
    // The parser is advanced once if no token has been read yet, so parsing can start from a fresh
    // stream.
    if (((c)jp).h  == null){
      jp.u();
    }
    // A non-object value is skipped entirely and null is returned.
    if (((c)jp).h != f.START_OBJECT) {
      jp.x();
      return null;
    }
    while (jp.u() != f.END_OBJECT) {
      String fieldName = jp.e();
      jp.u();
      parseField(instance, fieldName, jp);
      // Skips any leftover children of the value so the loop resumes at the next key.
      jp.x();
    }
    return instance;
  }

  @Override
  public void parseField(WelriNexApiResponse instance, String fieldName, JsonParser jp)  {
    // Reads the JSON key "result" into the field named results.
    if ("result".equals(fieldName)) {
      if (((c)jp).h == f.START_ARRAY) {
        ArrayList<WelriNexJsonModel> collection = new ArrayList<>();
        while (jp.u() != f.END_ARRAY) {
          collection.add(VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.parse(jp));
        }
        instance.results = collection;
      } else {
        // A non-array value, JSON null included, leaves results null.
        instance.results = null;
      }
    } else {
      // Other keys are delegated to the base response mapper.
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(WelriNexApiResponse object, p0.g.a.a.c jgen, boolean writeStartAndEnd)  {
    if (writeStartAndEnd) {
      jgen.o();
    }
    List<WelriNexJsonModel> results = object.results;
    if (results != null) {
      Iterator iterator = a.r0(jgen, "result", results);
      while (iterator.hasNext()) {
        WelriNexJsonModel element = (WelriNexJsonModel) iterator.next();
        // Null list entries are left out of the written array.
        if (element != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_WELRINEX_JSONMODEL_COACHPROFILEJSONMODEL__JSONOBJECTMAPPER.serialize(element, jgen, true);
        }
      }
      jgen.d();
    }
    // The parent writes its fields without braces because this object is already open.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.e();
    }
  }
}
