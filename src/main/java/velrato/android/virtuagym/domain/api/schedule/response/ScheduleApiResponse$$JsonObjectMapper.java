/*
 * Reads and writes a ScheduleApiResponse as one JSON object through the Jackson streaming parser
 * and generator. parse walks the object's fields and hands each name to parseField. parseField
 * turns a "result" array into a list of schedule models using the shared item mapper, and passes
 * any other name to the parent mapper for the BaseApiResponse fields. serialize writes the list
 * under "result", then has the parent mapper add its fields inside the same object.
 */
package velrato.android.virtuagym.domain.api.schedule.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.common.data.api.response.BaseApiResponse;
import velrato.android.virtuagym.domain.model.schedule.ScheduleJsonModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ScheduleApiResponse$$JsonObjectMapper extends JsonMapper<ScheduleApiResponse> {

  public static final JsonMapper<ScheduleJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScheduleJsonModel.class);
  /**
   * Built from an anonymous ParameterizedType subclass so the generic argument survives erasure
   * and LoganSquare can choose the mapper for BaseApiResponse of ScheduleJsonModel.
   */
  public JsonMapper<BaseApiResponse<ScheduleJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ScheduleJsonModel>>(){});

  @Override
  public ScheduleApiResponse parse(JsonParser jsonParser) throws IOException {
    ScheduleApiResponse instance = new ScheduleApiResponse();
    // A fresh parser has no current token yet, so it is advanced once. A parser already sitting on
    // the object's start is left where it is. The cast requires a ParserMinimalBase parser.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      // Any value that is not an object gives null. For an array, skipChildren moves past its
      // contents so the caller's parser stays in step.
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField left unread, so the next nextToken lands on the
      // following field name. After a parsed array the token is END_ARRAY and nothing moves.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // A JSON null or any non-array value sets results to null, replacing any earlier "result"
      // entry.
      if (((ParserMinimalBase) jsonParser).getCurrentToken() == JsonToken.START_ARRAY) {
          ArrayList<ScheduleJsonModel> collection1 = new ArrayList<ScheduleJsonModel>();
          while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
              ScheduleJsonModel item1 = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
              // Each element is added as returned, so a null from the item mapper becomes a null
              // list entry. serialize later skips such entries.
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
  public void serialize(ScheduleApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    if (object.results != null) {
      Iterator field1_iterator = CommonUtilsKt.iteratorAfterFilter(jsonGenerator, "result", object.results);
      while(field1_iterator.hasNext()) {
        ScheduleJsonModel item1 = (ScheduleJsonModel) field1_iterator.next();
        if (item1 != null) {
          VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEJSONMODEL__JSONOBJECTMAPPER.serialize(item1, jsonGenerator, true);
        }
      }
      // Closes the array. The only call before the loop that receives the generator and the field
      // name is iteratorAfterFilter, so the matching array start must come from it.
      jsonGenerator.writeEndArray();
    }
    // Passing false keeps the parent mapper from writing its own braces, so its fields go into the
    // object opened above.
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
