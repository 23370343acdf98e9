/*
 * Reads and writes UserClubMemberJsonModel as a flat JSON object whose snake_case keys map onto
 * the model's camelCase fields. parse steps through the keys and hands each value to parseField,
 * which ignores unknown keys. serialize writes only the fields that are non-null, in a fixed key
 * order.
 */
package velrato.android.common.domain.api.user.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class UserClubMemberJsonModel$$JsonObjectMapper extends JsonMapper<UserClubMemberJsonModel> {

  @Override
  public UserClubMemberJsonModel parse(JsonParser parser) throws IOException {
    UserClubMemberJsonModel instance = new UserClubMemberJsonModel();
    if (((ParserMinimalBase) parser).getCurrentToken() == null) {
      parser.nextToken();
    }

    if (((ParserMinimalBase) parser).getCurrentToken() != JsonToken.START_OBJECT) {
      parser.skipChildren();
      return null;
    }

    while (parser.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = parser.getCurrentName();
      parser.nextToken();

      parseField(instance, fieldName, parser);
      // parseField does not read unknown keys, so this skip is what passes over their nested
      // objects or arrays.
      parser.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(UserClubMemberJsonModel instance, String fieldName, JsonParser parser) throws IOException {
    if ("club_id".equals(fieldName)) {
      // An explicit JSON null keeps the boxed field null. Any other token goes through
      // getValueAsLong, which turns "42" into 42 and returns 0 for text it cannot convert.
      instance.clubId = ((ParserMinimalBase) parser).getCurrentToken() == JsonToken.VALUE_NULL ? null : parser.getValueAsLong();
    } else if ("external_member_id".equals(fieldName)) {
      // getValueAsString(null) yields null for a JSON null and text for scalars, so 7 becomes "7".
      instance.externalMemberId = parser.getValueAsString(null);
    } else if ("member_id".equals(fieldName)) {
      instance.memberId = ((ParserMinimalBase) parser).getCurrentToken() == JsonToken.VALUE_NULL ? null : parser.getValueAsLong();
    } else if ("member_pro".equals(fieldName)) {
      // getValueAsBoolean coerces tokens that are not booleans, so 1 reads as true and 0 as false.
      instance.memberPro = ((ParserMinimalBase) parser).getCurrentToken() == JsonToken.VALUE_NULL ? null : parser.getValueAsBoolean();
    } else if ("own_member_id".equals(fieldName)) {
      instance.ownMemberId = parser.getValueAsString(null);
    } else if ("super_club_id".equals(fieldName)) {
      instance.superClubId = ((ParserMinimalBase) parser).getCurrentToken() == JsonToken.VALUE_NULL ? null : parser.getValueAsLong();
    }
  }

  @Override
  public void serialize(UserClubMemberJsonModel object, com.fasterxml.jackson.core.JsonGenerator generator, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      generator.writeStartObject();
    }

    Long value = object.clubId;
    if (value != null) {
      // The value is unboxed only after the null check, so a missing clubId writes no key instead
      // of failing.
      long _reallyFinal = value;
      generator.writeFieldName("club_id");
      generator.writeNumber(_reallyFinal);
    }

    if (object.externalMemberId != null) {
      com.fasterxml.jackson.core.JsonGenerator stringgenerator = generator;
      stringgenerator.writeFieldName("external_member_id");
      stringgenerator.writeString(object.externalMemberId);
    }

    Long value1 = object.memberId;
    if (value1 != null) {
      long _reallyFinal1 = value1;
      generator.writeFieldName("member_id");
      generator.writeNumber(_reallyFinal1);
    }

    Boolean value2 = object.memberPro;
    if (value2 != null) {
      boolean _reallyFinal2 = value2;
      generator.writeFieldName("member_pro");
      generator.writeBoolean(_reallyFinal2);
    }

    if (object.ownMemberId != null) {
      com.fasterxml.jackson.core.JsonGenerator stringgenerator1 = generator;
      stringgenerator1.writeFieldName("own_member_id");
      stringgenerator1.writeString(object.ownMemberId);
    }

    Long value3 = object.superClubId;
    if (value3 != null) {
      long _reallyFinal3 = value3;
      generator.writeFieldName("super_club_id");
      generator.writeNumber(_reallyFinal3);
    }

    if (writeStartAndEnd) {
      generator.writeEndObject();
    }
  }
}
