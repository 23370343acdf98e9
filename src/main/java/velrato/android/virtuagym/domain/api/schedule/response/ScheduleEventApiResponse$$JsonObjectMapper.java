/*
 * Converts a ScheduleEventApiResponse to and from JSON, using the same field loop as the other
 * response mappers. parse reads each field name and lets parseField handle its value. parseField
 * collects a "result" array into a list of event models and delegates every other key to the
 * BaseApiResponse mapper. serialize emits the list first and then the parent's fields, all within
 * one object.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleEventJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ScheduleEventApiResponse$$JsonObjectMapper extends JsonMapper<ScheduleEventApiResponse> {

  public static final JsonMapper<ScheduleEventJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScheduleEventJsonModel.class);
  /**
   * The anonymous ParameterizedType subclass captures BaseApiResponse of ScheduleEventJsonModel as
   * a full generic type, so the parent mapper matches the event list type.
   */
  public JsonMapper<BaseApiResponse<ScheduleEventJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ScheduleEventJsonModel>>(){});

  @Override
  public ScheduleEventApiResponse parse(JsonParser jsonParser) throws IOException {
    ScheduleEventApiResponse instance = new ScheduleEventApiResponse();
    // Advances a parser that has not yet read any token, so the check below sees the real first
    // token.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      // A scalar or array at the top gives null instead of an instance. skipChildren consumes an
      // array's contents so the stream is left after it.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Leaves the parser on the value's last token so the loop's nextToken reaches the next key,
      // even when parseField ignored an object or array value.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleEventApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // Any value other than an array, including JSON null, resets results to null. With duplicate
      // "result" keys, the last one wins.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<ScheduleEventJsonModel> collection1 = new ArrayList<ScheduleEventJsonModel>();
          // Reads elements until the closing bracket, so an empty array yields an empty list, not
          // null.
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              ScheduleEventJsonModel item1 = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
              collection1.add(item1);
          }
          instance.results = collection1;
      } else {
          instance.results = null;
      }
    } else {
      // Keys other than "result" go to the parent mapper, which fills the fields inherited from
      // BaseApiResponse.
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScheduleEventApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.results != null) {
      Iterator field1_iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", object.results);
      while(field1_iterator.hasNext()) {
        ScheduleEventJsonModel item1 = (ScheduleEventJsonModel) field1_iterator.next();
        // Null entries are dropped, so a list of three items with one null is written as a
        // two-element array.
        if (item1 != null) {
          VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      // Ends the array that must have been opened before the loop. No line in this method opens
      // it, so that falls to the iteratorAfterFilter call.
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
