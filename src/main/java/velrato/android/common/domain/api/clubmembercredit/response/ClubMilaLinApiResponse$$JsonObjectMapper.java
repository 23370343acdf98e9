/*
 * Reads and writes ClubMilaLinApiResponse as JSON, using LoganSquare mappers over Jackson's
 * streaming parser and generator. parse walks one top-level object and hands each key to
 * parseField. parseField builds the "result" list itself through the shared element mapper and
 * passes every other key to the mapper of the BaseApiResponse parent type. serialize writes the
 * result elements first and then lets the parent mapper add its own fields inside the same object.
 */
package velrato.android.common.domain.api.clubmembercredit.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubmembercredit.jsonmodel.ClubMilaLinJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubMilaLinApiResponse$$JsonObjectMapper extends JsonMapper<ClubMilaLinApiResponse> {
  /**
   * Element mapper for the result array, looked up once when the class loads and shared by every
   * instance of this mapper.
   */
  public static final JsonMapper<ClubMilaLinJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBMEMBERCREDIT_JSONMODEL_CLUBMEMBERCREDITJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubMilaLinJsonModel.class);
  /**
   * Handles the keys inherited from BaseApiResponse; the anonymous ParameterizedType keeps the
   * generic element type so the lookup gets the right parameterized mapper.
   */
  public JsonMapper<BaseApiResponse<ClubMilaLinJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubMilaLinJsonModel>>() {});

  @Override
  public ClubMilaLinApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubMilaLinApiResponse instance = new ClubMilaLinApiResponse();
    // field h holds the parser's current token
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // Any value other than an object, such as a JSON null, makes parse return null instead of an
      // empty response.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // If parseField left the parser on an unread nested object or array, this jumps to its end
      // so the next token is the next key; after a scalar or a fully read child it does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubMilaLinApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubMilaLinJsonModel> collection = new ArrayList<ClubMilaLinJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element comes back null from the element mapper and is still added, so
          // [{...}, null] gives a list of size 2.
          collection.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBMEMBERCREDIT_JSONMODEL_CLUBMEMBERCREDITJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        // A "result" that is not an array, for example null, clears results; an empty array gives
        // an empty list instead.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubMilaLinApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ClubMilaLinJsonModel> lslist = object.results;
    if (lslist != null) {
      Iterator<ClubMilaLinJsonModel> lslistIterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", lslist);
      while (lslistIterator.hasNext()) {
        ClubMilaLinJsonModel lslistItem = lslistIterator.next();
        // Null elements are skipped here, so that two-element list is written back with one
        // element.
        if (lslistItem != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBMEMBERCREDIT_JSONMODEL_CLUBMEMBERCREDITJSONMODEL__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      // Only reached for a non-null list; a null list writes no "result" key at all.
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent's fields inside the object opened above rather than starting
    // a nested one.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
