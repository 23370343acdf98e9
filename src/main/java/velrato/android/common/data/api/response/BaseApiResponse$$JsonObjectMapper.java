package velrato.android.common.data.api.response;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.ParameterizedType;
import com.bluelinelabs.logansquare.util.SimpleArrayMap;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;

import java.io.IOException;

/**
 * Maps the envelope keys shared by every response; the response types' own mappers hand it each
 * key that they don't read themselves.
 */
public final class BaseApiResponse$$JsonObjectMapper<T> extends JsonMapper<BaseApiResponse<T>> {

    public BaseApiResponse$$JsonObjectMapper(ParameterizedType type, ParameterizedType typeT, SimpleArrayMap partialMappers) {
    }

    /**
     * The envelope alone has no results to hold, so it is only ever read through a response type.
     */
    @Override
    public BaseApiResponse<T> parse(JsonParser jsonParser) throws IOException {
        jsonParser.skipChildren();
        return null;
    }

    @Override
    public void parseField(BaseApiResponse<T> instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("statusCode".equals(fieldName)) {
            instance.statusCode = jsonParser.getValueAsInt();
        } else if ("statusMessage".equals(fieldName)) {
            instance.statusMessage = jsonParser.getValueAsString(null);
        } else if ("timestamp".equals(fieldName)) {
            instance.timestamp = jsonParser.getValueAsLong();
        }
    }

    @Override
    public void serialize(BaseApiResponse<T> object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        jsonGenerator.writeNumberField("statusCode", object.statusCode);
        if (object.statusMessage != null) {
            jsonGenerator.writeStringField("statusMessage", object.statusMessage);
        }
        jsonGenerator.writeNumberField("timestamp", object.timestamp);
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
