/*
 * Builds an ActivityDefinitionApiResponse from a streaming JsonParser and writes one to a
 * JsonGenerator. parse requires an object, then visits each key, leaves the parser on that key's
 * value and calls parseField. "result" becomes a list through the ActivityDefinitionJsonModel
 * mapper. serialize puts "result" first and lets the parent mapper append the base keys without
 * closing the object; serialize closes it itself.
 */
package velrato.android.activity_core.domain.api.activitydefinition.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import velrato.android.activity_core.domain.api.activitydefinition.jsonmodel.ActivityDefinitionJsonModel;
import velrato.android.common.data.api.response.BaseApiResponse;

import java.io.IOException;
import java.util.ArrayList;

/**
 * LoganSquare's mapper of ActivityDefinitionApiResponse (the code its annotation processor writes): the "result" list is
 * read here, every other key goes to the parent mapper.
 */
public final class ActivityDefinitionApiResponse$$JsonObjectMapper extends JsonMapper<ActivityDefinitionApiResponse> {
  public static final JsonMapper<ActivityDefinitionJsonModel> ACTIVITY_DEFINITION_JSON_MODEL_MAPPER = LoganSquare.mapperFor(ActivityDefinitionJsonModel.class);
  /**
   * Looked up through a ParameterizedType because the generic type
   * BaseApiResponse<ActivityDefinitionJsonModel> cannot be named by a class literal.
   */
  public JsonMapper<BaseApiResponse<ActivityDefinitionJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ActivityDefinitionJsonModel>>() {});

  @Override
  public ActivityDefinitionApiResponse parse(JsonParser jsonParser) throws IOException {
    ActivityDefinitionApiResponse instance = new ActivityDefinitionApiResponse();
    if (jsonParser.getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      // Moves from the key name onto its value, so parseField starts on a scalar, START_ARRAY or
      // START_OBJECT.
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ActivityDefinitionApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<ActivityDefinitionJsonModel> collection = new ArrayList<ActivityDefinitionJsonModel>();
        // For [{...},{...}] the parser goes to START_OBJECT, the element is parsed up to its
        // END_OBJECT, then the same for the second START_OBJECT. END_ARRAY then ends the loop with
        // two entries.
        while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
          collection.add(ACTIVITY_DEFINITION_JSON_MODEL_MAPPER.parse(jsonParser));
        }
        instance.results = collection;
      } else {
        // A "result" that is null or not an array leaves results null, not empty.
        instance.results = null;
      }
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ActivityDefinitionApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }
    if (object.results != null) {
      jsonGenerator.writeFieldName("result");
      jsonGenerator.writeStartArray();
      for (ActivityDefinitionJsonModel element : object.results) {
        if (element != null) {
          ACTIVITY_DEFINITION_JSON_MODEL_MAPPER.serialize(element, jsonGenerator, true);
        }
      }
      jsonGenerator.writeEndArray();
    }
    // false stops the parent from writing its own braces, so its keys join the object opened
    // above.
    parentObjectMapper.serialize(object, jsonGenerator, false);
    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }
}
