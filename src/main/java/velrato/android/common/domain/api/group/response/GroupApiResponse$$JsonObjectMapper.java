/*
 * Maps a JSON response holding a list of groups to GroupApiResponse and back. The result key is
 * handled here as an array of group objects, each passed to the shared GroupJsonModel mapper.
 * Every other key goes to the mapper for the BaseApiResponse parent type. serialize writes the
 * list first and then lets the parent mapper add its own fields inside the same object.
 */
package velrato.android.common.domain.api.group.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonParser;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.group.jsonmodel.GroupJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class GroupApiResponse$$JsonObjectMapper extends JsonMapper<GroupApiResponse> {
  /**
   * Looked up once for the class and shared by parsing and serializing of the list elements.
   */
  public static final JsonMapper<GroupJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(GroupJsonModel.class);

  /**
   * Handles the keys that belong to BaseApiResponse. It is handed this same instance, so it reads
   * or writes the parent's fields on the object being mapped.
   */
  public JsonMapper<BaseApiResponse<GroupJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<GroupJsonModel>>() {});

  @Override
  public GroupApiResponse parse(JsonParser jp) throws IOException {
    GroupApiResponse object = new GroupApiResponse();
    if (((ParserMinimalBase) jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    if (((ParserMinimalBase) jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GroupApiResponse instance, String fieldName, JsonParser jp) throws IOException {
    if ("result".equals(fieldName)) {
      // A result that is not an array, such as null or an object, leaves results null rather than
      // empty.
      if (((ParserMinimalBase) jp).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<GroupJsonModel> collection1 = new ArrayList<GroupJsonModel>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // Elements that are not objects parse to null and are still added, so [{...}, 5] gives a
          // list of size two whose second entry is null.
          GroupJsonModel item1 = VELRATO_ANDROID_COMMON_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER.parse(jp);
          collection1.add(item1);
        }
        instance.results = collection1;
      } else {
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jp);
    }
  }

  @Override
  public void serialize(GroupApiResponse object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<GroupJsonModel> lresults = object.results;
    if (lresults != null) {
      // The key name goes to iteratorAfterFilter instead of being written here. This method itself
      // writes only the elements and the closing array marker.
      Iterator<GroupJsonModel> iter1 = CommonUtilsKt.iteratorAfterFilter(jgen, "result", lresults);
      while (iter1.hasNext()) {
        GroupJsonModel simple1 = iter1.next();
        // Null entries are skipped, so a list parsed with null elements comes back shorter on
        // output.
        if (simple1 != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_GROUP_JSONMODEL_GROUPJSONMODEL__JSONOBJECTMAPPER.serialize(simple1, jgen, true);
        }
      }
      jgen.writeEndArray();
    }
    // Passing false keeps the parent's fields inside the object opened above.
    parentObjectMapper.serialize(object, jgen, false);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
