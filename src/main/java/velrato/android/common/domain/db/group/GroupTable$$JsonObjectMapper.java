package velrato.android.common.domain.db.group;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import p0.g.a.a.j.c;

/**
 * Reads and writes only the group id and name; other group columns are not part of the JSON.
 */
public final class GroupTable$$JsonObjectMapper extends JsonMapper<GroupTable> {
    @Override
    public GroupTable parse(JsonParser jsonParser) {
        GroupTable instance = new GroupTable();
        if (((c) jsonParser).h == null) {
            jsonParser.u();
        }
        // A non-object value is skipped and null returned instead of an empty group.
        if (((c) jsonParser).h != JsonToken.START_OBJECT) {
            jsonParser.x();
            return null;
        }
        while (jsonParser.u() != JsonToken.END_OBJECT) {
            String fieldName = jsonParser.e();
            jsonParser.u();
            parseField(instance, fieldName, jsonParser);
            jsonParser.x();
        }
        return instance;
    }

    @Override
    public void parseField(GroupTable instance, String fieldName, JsonParser jsonParser) {
        if ("group_id".equals(fieldName)) {
            // A missing "group_id" leaves the id at 0.
            instance.groupId = jsonParser.n();
        } else if ("name".equals(fieldName)) {
            instance.name = jsonParser.r(null);
        }
    }

    @Override
    public void serialize(GroupTable object, JsonGenerator jsonGenerator, boolean writeStartAndEnd) {
        if (writeStartAndEnd) {
            jsonGenerator.o();
        }
        int groupId = object.groupId;
        jsonGenerator.f("group_id");
        jsonGenerator.l(groupId);
        String name = object.name;
        // A null name is left out; the id is always written, even when 0.
        if (name != null) {
            p0.g.a.a.l.c generator = (p0.g.a.a.l.c) jsonGenerator;
            generator.f("name");
            generator.p(name);
        }
        if (writeStartAndEnd) {
            jsonGenerator.e();
        }
    }
}
