/*
 * Reads and writes CommentApiResponse as JSON through LoganSquare and Jackson's streaming parser
 * and generator. Only the "result" key is handled here, as a list of CommentJsonModel built by
 * that model's own mapper. Every other key, when parsing and when writing, is passed to the mapper
 * obtained for BaseApiResponse<CommentJsonModel>, so both mappers fill and emit one shared JSON
 * object.
 */
package velrato.android.common.domain.api.comment.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.comment.jsonmodel.CommentJsonModel;

import java.io.IOException;

public final class CommentApiResponse$$JsonObjectMapper extends JsonMapper<CommentApiResponse> {
  public static final JsonMapper<CommentJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(CommentJsonModel.class);
  public JsonMapper<BaseApiResponse<CommentJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new com.bluelinelabs.logansquare.ParameterizedType<BaseApiResponse<CommentJsonModel>>() {});

  @Override
  public CommentApiResponse parse(JsonParser jsonParser) throws IOException {
    CommentApiResponse instance = new CommentApiResponse();
    // A fresh parser has no current token yet, so it is advanced once; a parser already positioned
    // on the object is used as is.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Anything other than an object, such as a JSON null or an array, is skipped whole and yields
    // null rather than an empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on the start of an unread object or array, this jumps past
      // it so the next loop turn lands on a field name; after a scalar or a fully read collection
      // it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CommentApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    // The JSON key is "result" although the Java field is results. A value that is not an array,
    // null included, clears the field rather than leaving an empty list.
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        java.util.List<CommentJsonModel> collection1;
        collection1 = new java.util.ArrayList<CommentJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          CommentJsonModel item1;
          item1 = VELRATO_ANDROID_COMMON_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);

          collection1.add(item1);
        }
        instance.results = collection1;
      } else {
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(CommentApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    java.util.List<CommentJsonModel> lslocalresults = object.results;
    if (lslocalresults != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      java.util.Iterator<CommentJsonModel> it1 = lslocalresults.iterator();

      while (it1.hasNext()) {
        CommentJsonModel next1 = it1.next();

        // Null elements are dropped, so a list [a, null, b] is written as a two-element array and
        // reads back with two items.
        if (next1 != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_COMMENT_JSONMODEL_COMMENTJSONMODEL__JSONOBJECTMAPPER.serialize(next1, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }

    // Passing false stops the base mapper from opening its own object, so its fields follow
    // "result" inside the same one.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
