package velrato.android.common.domain.api.user.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

public final class UserClubMemberJsonModel$$JsonObjectMapper extends JsonMapper<UserClubMemberJsonModel> {

  @Override
  public UserClubMemberJsonModel parse(JsonParser parser) {
    UserClubMemberJsonModel instance = new UserClubMemberJsonModel();
    if (((c) parser).h == null) {
      parser.u();
    }

    if (((c) parser).h != f.START_OBJECT) {
      parser.x();
      return null;
    }

    while (parser.u() != f.END_OBJECT) {
      String fieldName = parser.e();
      parser.u();

      parseField(instance, fieldName, parser);
      parser.x();
    }
    return instance;
  }

  @Override
  public void parseField(UserClubMemberJsonModel instance, String fieldName, JsonParser parser) {
    if ("club_id".equals(fieldName)) {
      // JSON null is checked first so it maps to null instead of being read as a number.
      instance.clubId = ((c) parser).h == f.VALUE_NULL ? null : parser.p();
    } else if ("external_member_id".equals(fieldName)) {
      // Passing null as the default keeps a missing or null string value null.
      instance.externalMemberId = parser.r(null);
    } else if ("member_id".equals(fieldName)) {
      instance.memberId = ((c) parser).h == f.VALUE_NULL ? null : parser.p();
    } else if ("member_pro".equals(fieldName)) {
      // Same null check as the ids, so memberPro stays three-valued: true, false or null.
      instance.memberPro = ((c) parser).h == f.VALUE_NULL ? null : parser.l();
    } else if ("own_member_id".equals(fieldName)) {
      instance.ownMemberId = parser.r(null);
    } else if ("super_club_id".equals(fieldName)) {
      // Keys not listed here are ignored, so unknown fields never fail the parse.
      instance.superClubId = ((c) parser).h == f.VALUE_NULL ? null : parser.p();
    }
  }

  @Override
  public void serialize(UserClubMemberJsonModel object, p0.g.a.a.c generator, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      generator.o();
    }

    Long value = object.clubId;
    // Null fields are left out entirely, so parsing the output restores null for them.
    if (value != null) {
      long _reallyFinal = value;
      generator.f("club_id");
      generator.m(_reallyFinal);
    }

    if (object.externalMemberId != null) {
      p0.g.a.a.c stringgenerator = generator;
      stringgenerator.f("external_member_id");
      stringgenerator.p(object.externalMemberId);
    }

    Long value1 = object.memberId;
    if (value1 != null) {
      long _reallyFinal1 = value1;
      generator.f("member_id");
      generator.m(_reallyFinal1);
    }

    Boolean value2 = object.memberPro;
    if (value2 != null) {
      boolean _reallyFinal2 = value2;
      generator.f("member_pro");
      generator.a(_reallyFinal2);
    }

    if (object.ownMemberId != null) {
      p0.g.a.a.c stringgenerator1 = generator;
      stringgenerator1.f("own_member_id");
      stringgenerator1.p(object.ownMemberId);
    }

    Long value3 = object.superClubId;
    if (value3 != null) {
      long _reallyFinal3 = value3;
      generator.f("super_club_id");
      generator.m(_reallyFinal3);
    }

    // When false, the caller owns the enclosing object and closes it itself.
    if (writeStartAndEnd) {
      generator.e();
    }
  }
}
