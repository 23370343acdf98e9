/*
 * Converts between JSON and ActivityApiResponse with Jackson's streaming parser and generator.
 * parse checks that the input is an object. For each key it then moves the parser onto the value
 * and calls parseField, which fills results from the array using the ActivityJsonModel mapper.
 * serialize writes "result" first, then has the parent mapper add its keys inside the same object.
 */
package velrato.android.activity_core.domain.api.activity.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.activity_core.domain.api.activity.jsonmodel.ActivityJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.io.IOException;
import java.util.ArrayList;

/**
 * LoganSquare's mapper of ActivityApiResponse (the code its annotation processor writes): the "result" list is
 * read here, every other key goes to the parent mapper.
 */
public final class ActivityApiResponse$$JsonObjectMapper extends JsonMapper<ActivityApiResponse> {
  public static final JsonMapper<ActivityJsonModel> ACTIVITY_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ActivityJsonModel.class);
  public JsonMapper<BaseApiResponse<ActivityJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityJsonModel>>() {});

  @Override
  public ActivityApiResponse parse(JsonParser jsonParser) throws IOException {
    ActivityApiResponse instance = new ActivityApiResponse();
    // An unstarted parser has no current token, so one step moves it onto the opening brace. A
    // parser already positioned by an outer mapper is left alone.
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    // Input that is not an object, JSON null included, is skipped and yields null rather than an
    // empty response.
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      // Steps past any object or array that a field handler left unread, so the next token is a
      // key. After a fully read "result" the parser sits on END_ARRAY and this does nothing.
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivityJsonModel> collection = new ArrayList<ActivityJsonModel>();
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(ACTIVITY_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    // A null list writes no "result" key, while an empty list writes [].
    if (object.results != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ActivityJsonModel element : object.results) {
        if (element != null) {
          ACTIVITY_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
