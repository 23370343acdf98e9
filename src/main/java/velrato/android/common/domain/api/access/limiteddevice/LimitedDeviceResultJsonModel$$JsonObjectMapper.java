/*
 * Reads and writes that body by handing the value of "limited_device" to the list mapper, which
 * parses and writes the nested object by its own rules.
 */
package velrato.android.common.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps "limited_device" of a refused sign in; other keys are skipped.
 */
public final class LimitedDeviceResultJsonModel$$JsonObjectMapper extends JsonMapper<LimitedDeviceResultJsonModel> {
    private static final JsonMapper<LimitedDeviceListJsonModel> LIST_MAPPER = LoganSquare.mapperFor(LimitedDeviceListJsonModel.class);

    @Override
    public LimitedDeviceResultJsonModel parse(JsonParser jsonParser) throws IOException {
        LimitedDeviceResultJsonModel instance = new LimitedDeviceResultJsonModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A body that is not an object gives null, so the caller gets no result model at all.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LimitedDeviceResultJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("limited_device".equals(fieldName)) {
            // The parser sits on the value, so a nested object is read through to its END_OBJECT,
            // after which the caller's skipChildren does nothing. A JSON null gives a null list.
            instance.limitedDeviceList = LIST_MAPPER.parse(jsonParser);
        }
    }

    @Override
    public void serialize(LimitedDeviceResultJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Writes the key, then passes true so the list mapper opens and closes the nested object
        // itself.
        if (object.limitedDeviceList != null) {
            jsonGenerator.writeFieldName("limited_device");
            LIST_MAPPER.serialize(object.limitedDeviceList, jsonGenerator, true);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
