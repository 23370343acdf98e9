/*
 * Reads and writes the list of installs that can be swapped out. Each element is handed to the
 * install mapper kept in INSTALL_MAPPER, so this mapper deals only with the array itself.
 */
package velrato.android.common.domain.api.access.limiteddevice;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Maps the "installs_available_for_swap" array.
 */
public final class LimitedDeviceListJsonModel$$JsonObjectMapper extends JsonMapper<LimitedDeviceListJsonModel> {
    /**
     * Fetched once at class load from LoganSquare and shared by parse and serialize.
     */
    private static final JsonMapper<InstallAvailableForSwapJsonModel> INSTALL_MAPPER = LoganSquare.mapperFor(InstallAvailableForSwapJsonModel.class);

    @Override
    public LimitedDeviceListJsonModel parse(JsonParser jsonParser) throws IOException {
        LimitedDeviceListJsonModel instance = new LimitedDeviceListJsonModel();
        if (jsonParser.getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        // Returns null for a non-object value, which the result mapper then stores as its
        // limitedDeviceList.
        if (jsonParser.getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            // Moves past the whole value of any other key, nested or not, so only the array is
            // read.
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(LimitedDeviceListJsonModel instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("installs_available_for_swap".equals(fieldName)) {
            // A missing key keeps the field null, and a JSON null or any non-array value sets it
            // to null explicitly.
            if (jsonParser.getCurrentToken() == JsonToken.START_ARRAY) {
                ArrayList<InstallAvailableForSwapJsonModel> list = new ArrayList<>();
                while (jsonParser.nextToken() != JsonToken.END_ARRAY) {
                    // The install mapper starts on the element's current token. A null element
                    // becomes a null entry, so [{...}, null] gives two entries.
                    list.add(INSTALL_MAPPER.parse(jsonParser));
                }
                instance.installs_available_for_swap = list;
            } else {
                instance.installs_available_for_swap = null;
            }
        }
    }

    @Override
    public void serialize(LimitedDeviceListJsonModel object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        if (object.installs_available_for_swap != null) {
            jsonGenerator.writeFieldName("installs_available_for_swap");
            jsonGenerator.writeStartArray();
            for (InstallAvailableForSwapJsonModel install : object.installs_available_for_swap) {
                // Null entries are dropped on output, so [{...}, null] is written back as a
                // one-element array.
                if (install != null) {
                    INSTALL_MAPPER.serialize(install, jsonGenerator, true);
                }
            }
            jsonGenerator.writeEndArray();
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
