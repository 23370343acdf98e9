/*
 * Converts JSON objects to and from GroupJsonModel using a streaming Jackson parser and generator.
 * parse moves onto the first token, rejects anything but an object, then walks each key and hands
 * its value to parseField, which copies recognised keys into the matching public field. serialize
 * writes each field back under the same snake_case keys. It can wrap them in their own braces or
 * leave the braces out so a caller can merge the fields into a larger object.
 */
package velrato.android.common.domain.api.group.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class GroupJsonModel$$JsonObjectMapper extends JsonMapper<GroupJsonModel> {

  @Override
  public GroupJsonModel parse(JsonParser jp) throws IOException {
    GroupJsonModel object = new GroupJsonModel();
    // A fresh parser has no current token yet, so advancing once lets parse work whether or not
    // the caller has already moved onto the value.
    if (((ParserMinimalBase) jp).getCurrentToken() == null) {
      jp.nextToken();
    }
    // Any value other than an object yields null. skipChildren moves past an array or object so
    // the caller's parser stays in step: input [1,2] returns null with the parser left on the
    // closing bracket.
    if (((ParserMinimalBase) jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      // Each pass reads a key, steps onto its value and lets parseField read it.
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(object, fieldName, jp);
      // parseField ignores unknown keys and reads scalars without advancing, so skipChildren is
      // what carries the parser past a nested object or array value before the next key.
      jp.skipChildren();
    }
    return object;
  }

  @Override
  public void parseField(GroupJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    // Unrecognised keys are left unset. Numbers and booleans use Jackson's coercing getters, which
    // give 0 or false for null or unconvertible values. Strings read as null unless the value is a
    // scalar.
    if ("allowed_to_comment".equals(fieldName)) {
      instance.allowedToComment = jp.getValueAsInt();
    } else if ("allowed_to_post".equals(fieldName)) {
      instance.allowedToPost = jp.getValueAsBoolean();
    } else if ("avatar".equals(fieldName)) {
      instance.avatar = jp.getValueAsString(null);
    } else if ("club_id".equals(fieldName)) {
      instance.clubId = jp.getValueAsString(null);
    } else if ("descr".equals(fieldName)) {
      // The JSON key here is descr, and nr_members below fills memberCount.
      instance.description = jp.getValueAsString(null);
    } else if ("group_id".equals(fieldName)) {
      instance.groupId = jp.getValueAsInt();
    } else if ("header_image".equals(fieldName)) {
      instance.headerImage = jp.getValueAsString(null);
    } else if ("joinable".equals(fieldName)) {
      instance.joinable = jp.getValueAsBoolean();
    } else if ("joined".equals(fieldName)) {
      instance.joined = jp.getValueAsBoolean();
    } else if ("language".equals(fieldName)) {
      instance.language = jp.getValueAsString(null);
    } else if ("name".equals(fieldName)) {
      instance.name = jp.getValueAsString(null);
    } else if ("nr_members".equals(fieldName)) {
      instance.memberCount = jp.getValueAsInt();
    } else if ("pending_invitation".equals(fieldName)) {
      instance.pendingInvitation = jp.getValueAsBoolean();
    }
  }

  @Override
  public void serialize(GroupJsonModel object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    // With writeStartAndEnd false only the fields are written, so a caller can place them inside
    // an object it opened itself.
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // Numeric and boolean fields are written every time, so an unset value still appears as 0 or
    // false.
    int lallowedToComment = object.allowedToComment;
    jgen.writeFieldName("allowed_to_comment");
    jgen.writeNumber(lallowedToComment);
    boolean lallowedToPost = object.allowedToPost;
    jgen.writeFieldName("allowed_to_post");
    jgen.writeBoolean(lallowedToPost);
    String lavatar = object.avatar;
    // String fields are omitted when null, so parsing the output again leaves them null as before.
    if (lavatar != null) {
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeFieldName("avatar");
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeString(lavatar);
    }
    String lclubId = object.clubId;
    if (lclubId != null) {
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeFieldName("club_id");
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeString(lclubId);
    }
    String ldescription = object.description;
    if (ldescription != null) {
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeFieldName("descr");
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeString(ldescription);
    }
    int lgroupId = object.groupId;
    jgen.writeFieldName("group_id");
    jgen.writeNumber(lgroupId);
    String lheaderImage = object.headerImage;
    if (lheaderImage != null) {
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeFieldName("header_image");
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeString(lheaderImage);
    }
    boolean ljoinable = object.joinable;
    jgen.writeFieldName("joinable");
    jgen.writeBoolean(ljoinable);
    boolean ljoined = object.joined;
    jgen.writeFieldName("joined");
    jgen.writeBoolean(ljoined);
    String llanguage = object.language;
    if (llanguage != null) {
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeFieldName("language");
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeString(llanguage);
    }
    String lname = object.name;
    if (lname != null) {
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeFieldName("name");
      ((com.fasterxml.jackson.core.JsonGenerator) jgen).writeString(lname);
    }
    int lmemberCount = object.memberCount;
    jgen.writeFieldName("nr_members");
    jgen.writeNumber(lmemberCount);
    boolean lpendingInvitation = object.pendingInvitation;
    jgen.writeFieldName("pending_invitation");
    jgen.writeBoolean(lpendingInvitation);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
