package velrato.android.common.domain.api.group.jsonmodel;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import app.json.stream.f;
import p0.g.a.a.j.c;

/**
 * Reads and writes GroupJsonModel; every key in parseField must match the key written in serialize
 * so a round trip keeps the value.
 */
public final class GroupJsonModel$$JsonObjectMapper extends JsonMapper<GroupJsonModel> {

  @Override
  public GroupJsonModel parse(JsonParser jp) {
    GroupJsonModel object = new GroupJsonModel();
    // A fresh parser has no current token yet, so advance once before checking for the object
    // start.
    if (((c) jp).h == null) {
      jp.u();
    }
    // Anything other than an object is skipped whole and yields null instead of an empty model.
    if (((c) jp).h != f.START_OBJECT) {
      jp.x();
      return null;
    }
    while (jp.u() != f.END_OBJECT) {
      String fieldName = jp.e();
      // Step from the field name onto its value before handing it to parseField.
      jp.u();
      parseField(object, fieldName, jp);
      // Skip the value's children so an unknown key holding an object or array does not derail the
      // loop.
      jp.x();
    }
    return object;
  }

  @Override
  public void parseField(GroupJsonModel instance, String fieldName, JsonParser jp) {
    if ("allowed_to_comment".equals(fieldName)) {
      instance.allowedToComment = jp.n();
    } else if ("allowed_to_post".equals(fieldName)) {
      instance.allowedToPost = jp.l();
    } else if ("avatar".equals(fieldName)) {
      instance.avatar = jp.r(null);
    } else if ("club_id".equals(fieldName)) {
      instance.clubId = jp.r(null);
    } else if ("descr".equals(fieldName)) {
      // The wire key is "descr", not "description".
      instance.description = jp.r(null);
    } else if ("group_id".equals(fieldName)) {
      instance.groupId = jp.n();
    } else if ("header_image".equals(fieldName)) {
      instance.headerImage = jp.r(null);
    } else if ("joinable".equals(fieldName)) {
      instance.joinable = jp.l();
    } else if ("joined".equals(fieldName)) {
      instance.joined = jp.l();
    } else if ("language".equals(fieldName)) {
      instance.language = jp.r(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jp.r(null);
    } else if ("nr_members".equals(fieldName)) {
      // The wire key is "nr_members" while the field is memberCount.
      instance.memberCount = jp.n();
    } else if ("pending_invitation".equals(fieldName)) {
      // Unlisted keys fall through and are ignored.
      instance.pendingInvitation = jp.l();
    }
  }

  @Override
  public void serialize(GroupJsonModel object, p0.g.a.a.c jgen, boolean writeStartAndEnd) {
    if (writeStartAndEnd) {
      jgen.o();
    }
    // Primitive fields are always written; string fields are written only when non-null, so a null
    // string is absent from the output.
    int lallowedToComment = object.allowedToComment;
    jgen.f("allowed_to_comment");
    jgen.l(lallowedToComment);
    boolean lallowedToPost = object.allowedToPost;
    jgen.f("allowed_to_post");
    jgen.a(lallowedToPost);
    String lavatar = object.avatar;
    if (lavatar != null) {
      ((p0.g.a.a.l.c) jgen).f("avatar");
      ((p0.g.a.a.l.c) jgen).p(lavatar);
    }
    String lclubId = object.clubId;
    if (lclubId != null) {
      ((p0.g.a.a.l.c) jgen).f("club_id");
      ((p0.g.a.a.l.c) jgen).p(lclubId);
    }
    String ldescription = object.description;
    if (ldescription != null) {
      ((p0.g.a.a.l.c) jgen).f("descr");
      ((p0.g.a.a.l.c) jgen).p(ldescription);
    }
    int lgroupId = object.groupId;
    jgen.f("group_id");
    jgen.l(lgroupId);
    String lheaderImage = object.headerImage;
    if (lheaderImage != null) {
      ((p0.g.a.a.l.c) jgen).f("header_image");
      ((p0.g.a.a.l.c) jgen).p(lheaderImage);
    }
    boolean ljoinable = object.joinable;
    jgen.f("joinable");
    jgen.a(ljoinable);
    boolean ljoined = object.joined;
    jgen.f("joined");
    jgen.a(ljoined);
    String llanguage = object.language;
    if (llanguage != null) {
      ((p0.g.a.a.l.c) jgen).f("language");
      ((p0.g.a.a.l.c) jgen).p(llanguage);
    }
    String lname = object.name;
    if (lname != null) {
      ((p0.g.a.a.l.c) jgen).f("name");
      ((p0.g.a.a.l.c) jgen).p(lname);
    }
    int lmemberCount = object.memberCount;
    jgen.f("nr_members");
    jgen.l(lmemberCount);
    boolean lpendingInvitation = object.pendingInvitation;
    jgen.f("pending_invitation");
    jgen.a(lpendingInvitation);
    if (writeStartAndEnd) {
      jgen.e();
    }
  }
}
