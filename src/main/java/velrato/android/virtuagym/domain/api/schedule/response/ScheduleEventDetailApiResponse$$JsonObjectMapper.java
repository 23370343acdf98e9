/*
 * Maps a ScheduleEventDetailApiResponse, whose "result" is a single event object rather than a
 * list, to and from JSON. parse runs the shared field loop, and parseField sends "result" to the
 * event mapper and any other key to the BaseApiResponse mapper. serialize writes the event under
 * "result" only when it is set, then adds the parent's fields into the same object.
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

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class ScheduleEventDetailApiResponse$$JsonObjectMapper extends JsonMapper<ScheduleEventDetailApiResponse> {

  public static final JsonMapper<ScheduleEventJsonModel> VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER = LoganSquare.mapperFor(ScheduleEventJsonModel.class);
  public JsonMapper<BaseApiResponse<ScheduleEventJsonModel>> parentObjectMapper = LoganSquare.mapperFor(new ParameterizedType<BaseApiResponse<ScheduleEventJsonModel>>(){});

  @Override
  public ScheduleEventDetailApiResponse parse(JsonParser jsonParser) throws IOException {
    ScheduleEventDetailApiResponse instance = new ScheduleEventDetailApiResponse();
    // Moves a parser with no current token onto its first token before the object check.
    if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
      jsonParser.nextToken();
    }
    if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
      jsonParser.skipChildren();
      return null;
    }
    // Each pass reads a key, steps onto its value, stores it, then skips any unread nested value
    // so the next key is found.
    while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jsonParser.getCurrentName();
      jsonParser.nextToken();
      parseField(instance, fieldName, jsonParser);
      jsonParser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(ScheduleEventDetailApiResponse instance, String fieldName, JsonParser jsonParser) throws IOException {
    if ("result".equals(fieldName)) {
      // The value goes straight to the event mapper, whatever its token type, and the returned
      // value replaces result. A repeated key keeps the last value.
      instance.result = VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.parse(jsonParser);
    } else {
      parentObjectMapper.parseField(instance, fieldName, jsonParser);
    }
  }

  @Override
  public void serialize(ScheduleEventDetailApiResponse object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jsonGenerator.writeStartObject();
    }

    // A null result leaves the key out entirely rather than writing JSON null.
    if (object.result != null) {
      jsonGenerator.writeFieldName("result");
      // Passing true makes the event mapper write its own braces, which is why the field name has
      // to be written just before.
      VELRATO_ANDROID_VIRTUAGYM_DOMAIN_MODEL_SCHEDULE_SCHEDULEEVENTJSONMODEL__JSONOBJECTMAPPER.serialize(object.result, jsonGenerator, true);
    }
    parentObjectMapper.serialize(object, jsonGenerator, false);

    if (writeStartAndEnd) {
      jsonGenerator.writeEndObject();
    }
  }

}
