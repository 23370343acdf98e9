/*
 * Converts a JSON object with a member_permissions array of strings to MemberPermissionsJsonModel
 * and back. It uses the same parse loop as the other object mappers, so input that is not an
 * object yields null and unknown keys are skipped. serialize can leave out the surrounding braces
 * so the field can be merged into an enclosing object.
 */
package velrato.android.common.domain.api.memberpermissions.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.common.util.CommonUtilsKt;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class MemberPermissionsJsonModel$$JsonObjectMapper extends JsonMapper<MemberPermissionsJsonModel> {

  @Override
  public MemberPermissionsJsonModel parse(JsonParser jp) throws IOException {
    MemberPermissionsJsonModel object = new MemberPermissionsJsonModel();
    if (((ParserMinimalBase) jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    if (((ParserMinimalBase) jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(MemberPermissionsJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    if ("member_permissions".equals(fieldName)) {
      // A non-array value, including null, leaves memberPermissions null rather than an empty
      // list.
      if (((ParserMinimalBase) jp).getCurrentToken() == JsonToken.START_ARRAY) {
        ArrayList<String> collection1 = new ArrayList<String>();
        while (jp.nextToken() != JsonToken.END_ARRAY) {
          // A JSON null element is stored as a null entry.
          String item1 = jp.getValueAsString(null);
          collection1.add(item1);
        }
        instance.memberPermissions = collection1;
      } else {
        instance.memberPermissions = null;
      }
    }
  }

  @Override
  public void serialize(MemberPermissionsJsonModel object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    List<String> lmemberPermissions = object.memberPermissions;
    if (lmemberPermissions != null) {
      // The key name is handed to iteratorAfterFilter; only the elements and the closing array
      // marker are written here.
      Iterator<String> iter1 = CommonUtilsKt.iteratorAfterFilter(jgen, "member_permissions", lmemberPermissions);
      while (iter1.hasNext()) {
        String simple1 = iter1.next();
        // Null entries are dropped on output. A null list writes neither the key nor the array
        // end.
        if (simple1 != null) {
          jgen.writeString(simple1);
        }
      }
      jgen.writeEndArray();
    }
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }

}
