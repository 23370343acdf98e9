/*
 * Reads and writes the two string keys of one swappable install. parse loops over the object's
 * keys, parseField copies the two it knows, and serialize writes them back.
 */
package velrato.android.common.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;

/**
 * Maps "install_id" and "device_name" of a swappable device.
 */
public final class InstallAvailableForSwapJsonModel$$JsonObjectMapper extends JsonMapper<InstallAvailableForSwapJsonModel> {

    @Override
    public InstallAvailableForSwapJsonModel parse(JsonParser jsonParser) throws IOException {
        InstallAvailableForSwapJsonModel instance = new InstallAvailableForSwapJsonModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // A JSON null element in the installs array ends up here and gives null.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Skips nested objects or arrays under unknown keys, so the loop stays on this
            // object's own keys.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(InstallAvailableForSwapJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("install_id".equals(fieldName)) {
            // A numeric id such as 12 is kept as the text "12", while a JSON null or a nested
            // value gives null.
            instance.install_id = jsonParser.getValueAsString(null);
        } else if ("device_name".equals(fieldName)) {
            instance.device_name = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(InstallAvailableForSwapJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        // Nulls are omitted rather than written as null, so an install read without a name is
        // written back without the key.
        if (object.install_id != null) {
            jsonGenerator.writeStringField("install_id", object.install_id);
        }
        if (object.device_name != null) {
            jsonGenerator.writeStringField("device_name", object.device_name);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
