/*
 * Turns a heart rate response object into ActivityHeartRateApiResponse and back. parse checks for
 * an object, then for each key places the parser on its value and calls parseField. "result" is
 * built element by element with MODEL_MAPPER. serialize writes "result" and then the parent's keys
 * within one pair of braces, written only when writeWrappingBraces is true.
 */
package velrato.android.activity_core.domain.api.activityheartratesession.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

import velrato.android.activity_core.domain.api.activityheartratesession.jsonmodel.ActivityHeartRateJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

/**
 * Reads and writes ActivityHeartRateApiResponse. Every field except "result" is passed to the
 * BaseApiResponse mapper.
 */
public final class ActivityHeartRateApiResponse$$JsonObjectMapper extends JsonMapper<ActivityHeartRateApiResponse> {
  public JsonMapper<BaseApiResponse<ActivityHeartRateJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityHeartRateJsonModel>>() {});
  /**
   * Resolves to the ActivityHeartRateJsonModel mapper, so each result keeps its samples as JSON
   * text.
   */
  public static final JsonMapper<ActivityHeartRateJsonModel> MODEL_MAPPER = LoganSquare.mapperFor(ActivityHeartRateJsonModel.class);

  @Override
  public ActivityHeartRateApiResponse parse(JsonParser jsonParser) throws IOException {
    ActivityHeartRateApiResponse instance = new ActivityHeartRateApiResponse();
    // With no current token the parser has not started, so one step reaches the opening brace.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Skips any nested value that parseField did not consume, keeping the loop on key tokens.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityHeartRateApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivityHeartRateJsonModel> results = new ArrayList<>();
        // Each turn starts on an element's first token. A result of [] ends at once and gives an
        // empty list.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          results.add(MODEL_MAPPER.parse(jsonParser));
        }
        instance.results = results;
      } else {
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityHeartRateApiResponse object, JsonGenerator jsonWriter, boolean writeWrappingBraces) throws IOException {
    if (writeWrappingBraces) {
      jsonWriter.writeStartObject();
    }
    // A null list writes no "result" key, and null elements are left out of the array.
    if (object.results != null) {
      jsonWriter.writeFieldName("result");
      jsonWriter.writeStartArray();
      for (ActivityHeartRateJsonModel model : object.results) {
        if (model != null) {
          MODEL_MAPPER.serialize(model, jsonWriter, true);
        }
      }
      jsonWriter.writeEndArray();
    }
    // false makes the parent add its keys without opening or closing an object.
    parentObjectMapper.serialize(object, jsonWriter, false);
    if (writeWrappingBraces) {
      jsonWriter.writeEndObject();
    }
  }
}
