/*
 * Maps GroupTable to and from JSON using only two keys, group_id and name. The other columns the
 * class defines for its database table have no JSON form here.
 */
package velrato.android.common.domain.db.group;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class GroupTable$$JsonObjectMapper extends JsonMapper<GroupTable> {
    @Override
    public GroupTable parse(JsonParser jsonParser) throws IOException {
        GroupTable instance = new GroupTable();
        if (((ParserMinimalBase) jsonParser).getCurrentToken() == null) {
            jsonParser.nextToken();
        }
        if (((ParserMinimalBase) jsonParser).getCurrentToken() != JsonToken.START_OBJECT) {
            jsonParser.skipChildren();
            return null;
        }
        // Keys other than group_id and name pass through parseField untouched, and any nested
        // value under them is skipped, so extra fields in the input are ignored.
        while (jsonParser.nextToken() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.getCurrentName();
            jsonParser.nextToken();
            parseField(instance, fieldName, jsonParser);
            jsonParser.skipChildren();
        }
        return instance;
    }

    @Override
    public void parseField(GroupTable instance, String fieldName, JsonParser jsonParser) throws IOException {
        if ("group_id".equals(fieldName)) {
            // A missing group_id leaves 0, and a value that cannot be read as an int also gives 0.
            instance.groupId = jsonParser.getValueAsInt();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.getValueAsString(null);
        }
    }

    @Override
    public void serialize(GroupTable object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) throws IOException {
        if (writeStartAndEnd) {
            jsonGenerator.writeStartObject();
        }
        int groupId = object.groupId;
        jsonGenerator.writeFieldName("group_id");
        jsonGenerator.writeNumber(groupId);
        String name = object.name;
        // name is written only when non-null, while group_id is always present, even as 0.
        if (name != null) {
            com.fasterxml.jackson.core.JsonGenerator generator = (com.fasterxml.jackson.core.JsonGenerator) jsonGenerator;
            generator.writeFieldName("name");
            generator.writeString(name);
        }
        if (writeStartAndEnd) {
            jsonGenerator.writeEndObject();
        }
    }
}
