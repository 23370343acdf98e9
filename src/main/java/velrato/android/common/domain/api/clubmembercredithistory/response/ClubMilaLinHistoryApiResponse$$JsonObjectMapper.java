/*
 * Reads and writes ClubMilaLinHistoryApiResponse as JSON through LoganSquare mappers on Jackson's
 * streaming API. parse loops over the keys of one top-level object and calls parseField for each.
 * The "result" array is parsed element by element with the history element mapper; every other key
 * goes to the mapper of the BaseApiResponse parent. serialize mirrors this, writing the result
 * elements first and then the parent's fields into the same object.
 */
package velrato.android.common.domain.api.clubmembercredithistory.response;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.common.domain.api.clubmembercredithistory.jsonmodel.ClubMilaLinHistoryJsonModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ClubMilaLinHistoryApiResponse$$JsonObjectMapper extends JsonMapper<ClubMilaLinHistoryApiResponse> {
  /**
   * Mapper for each history element, resolved once at class load and shared by all instances.
   */
  public static final JsonMapper<ClubMilaLinHistoryJsonModel> VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBMEMBERCREDITHISTORY_JSONMODEL_CLUBMEMBERCREDITHISTORYJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ClubMilaLinHistoryJsonModel.class);
  /**
   * Parses and writes the BaseApiResponse keys; the ParameterizedType subclass carries the generic
   * argument into the lookup.
   */
  public JsonMapper<BaseApiResponse<ClubMilaLinHistoryJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ClubMilaLinHistoryJsonModel>>() {});

  @Override
  public ClubMilaLinHistoryApiResponse parse(JsonParser jsonParser) throws IOException {
    ClubMilaLinHistoryApiResponse instance = new ClubMilaLinHistoryApiResponse();
    // field h holds the parser's current token
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      // A non-object value such as JSON null yields null, not an empty response.
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Moves past a nested value that parseField did not consume, keeping the loop aligned on key
      // names; it is a no-op after scalars or children already read to their end.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ClubMilaLinHistoryApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ClubMilaLinHistoryJsonModel> collection = new ArrayList<ClubMilaLinHistoryJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          // Null array entries stay in the list as null, so ["{...}", null] parses to two entries.
          collection.add(VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBMEMBERCREDITHISTORY_JSONMODEL_CLUBMEMBERCREDITHISTORYJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        // When "result" holds anything but an array, for example null or a string, results becomes
        // null, while [] gives an empty list.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ClubMilaLinHistoryApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    List<ClubMilaLinHistoryJsonModel> lslist = object.results;
    if (lslist != null) {
      Iterator<ClubMilaLinHistoryJsonModel> lslistIterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", lslist);
      while (lslistIterator.hasNext()) {
        ClubMilaLinHistoryJsonModel lslistItem = lslistIterator.next();
        // Null entries are dropped on output, so a list read as two entries with one null is
        // written back with one.
        if (lslistItem != null) {
          VELRATO_ANDROID_COMMON_DOMAIN_API_CLUBMEMBERCREDITHISTORY_JSONMODEL_CLUBMEMBERCREDITHISTORYJSONMODEL__JSONOBJECTMAPPER.serialize(lslistItem, jsonGenerator, true);
        }
      }
      // Runs only when the list is non-null; with a null list no "result" key is written.
      jsonGenerator.writeEndArray();
    }
    // false tells the parent mapper not to open its own object, so its fields land beside
    // "result".
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
