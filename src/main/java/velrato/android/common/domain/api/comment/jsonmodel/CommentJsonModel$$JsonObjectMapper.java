/*
 * Reads and writes the flat JSON form of CommentJsonModel. parse checks that the input is an
 * object, then loops over its keys and lets parseField copy each known key into the matching
 * field. Keys not listed there are ignored, and any nested value under them is skipped. serialize
 * writes the same keys back into one object, which it opens and closes only when writeStartAndEnd
 * is set.
 */
package velrato.android.common.domain.api.comment.jsonmodel;

import java.io.IOException;

import com.bluelinelabs.logansquare.JsonMapper;
import com.fasterxml.jackson.core.JsonParser;

import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.base.ParserMinimalBase;

public final class CommentJsonModel$$JsonObjectMapper extends JsonMapper<CommentJsonModel> {

  @Override
  public CommentJsonModel parse(JsonParser jp) throws IOException {
    CommentJsonModel instance = new CommentJsonModel();
    // Advances a parser that has not read anything yet. When the parser already sits on the
    // object's start token, as inside an enclosing array, nothing is consumed.
    if (((ParserMinimalBase)jp).getCurrentToken()  == null){
      jp.nextToken();
    }
    // Non-object input, including JSON null, produces null instead of an empty comment.
    if (((ParserMinimalBase)jp).getCurrentToken() != JsonToken.START_OBJECT) {
      jp.skipChildren();
      return null;
    }
    while (jp.nextToken() != JsonToken.END_OBJECT) {
      String fieldName = jp.getCurrentName();
      jp.nextToken();
      parseField(instance, fieldName, jp);
      // Skips over an object or array value left unread, for example one under a key parseField
      // does not handle, so the next iteration starts at a key.
      jp.skipChildren();
    }
    return instance;
  }

  @Override
  public void parseField(CommentJsonModel instance, String fieldName, JsonParser jp) throws IOException {
    // The getValueAs calls coerce instead of failing. A JSON null gives null for the strings and 0
    // or false for the numbers and the boolean. A quoted number such as "12" still reads as 12 for
    // the int fields.
    if ("comment".equals(fieldName)) {
      instance.comment = jp.getValueAsString(null);
    } else if ("comment_id".equals(fieldName)) {
      instance.commentId = jp.getValueAsLong();
    } else if ("nr_likes".equals(fieldName)) {
      instance.nrLikes = jp.getValueAsInt();
    } else if ("posted_by_employee".equals(fieldName)) {
      instance.postedByEmployee = jp.getValueAsBoolean();
    } else if ("timestamp".equals(fieldName)) {
      instance.timestamp = jp.getValueAsInt();
    } else if ("user_avatar".equals(fieldName)) {
      instance.userAvatar = jp.getValueAsString(null);
    } else if ("user_displayname".equals(fieldName)) {
      instance.userDisplayName = jp.getValueAsString(null);
    } else if ("user_id".equals(fieldName)) {
      instance.userId = jp.getValueAsInt();
    } else if ("user_liked".equals(fieldName)) {
      // user_liked is kept as an int, unlike posted_by_employee, and is written back as a number.
      instance.userLiked = jp.getValueAsInt();
    }
  }

  @Override
  public void serialize(CommentJsonModel object, com.fasterxml.jackson.core.JsonGenerator jgen, boolean writeStartAndEnd) throws IOException {
    if (writeStartAndEnd) {
      jgen.writeStartObject();
    }
    // String fields are written only when non-null, so an absent comment text is omitted instead
    // of appearing as null.
    String comment = object.comment;
    if (comment != null) {
      jgen.writeFieldName("comment");
      jgen.writeString(comment);
    }
    // Primitive fields are always written. A key missing from the parsed input therefore comes
    // back out as 0 or false.
    long commentId = object.commentId;
    jgen.writeFieldName("comment_id");
    jgen.writeNumber(commentId);
    int nrLikes = object.nrLikes;
    jgen.writeFieldName("nr_likes");
    jgen.writeNumber(nrLikes);
    boolean postedByEmployee = object.postedByEmployee;
    jgen.writeFieldName("posted_by_employee");
    jgen.writeBoolean(postedByEmployee);
    int timestamp = object.timestamp;
    jgen.writeFieldName("timestamp");
    jgen.writeNumber(timestamp);
    String userAvatar = object.userAvatar;
    if (userAvatar != null) {
      jgen.writeFieldName("user_avatar");
      jgen.writeString(userAvatar);
    }
    String userDisplayName = object.userDisplayName;
    if (userDisplayName != null) {
      jgen.writeFieldName("user_displayname");
      jgen.writeString(userDisplayName);
    }
    int userId = object.userId;
    jgen.writeFieldName("user_id");
    jgen.writeNumber(userId);
    int userLiked = object.userLiked;
    jgen.writeFieldName("user_liked");
    jgen.writeNumber(userLiked);
    if (writeStartAndEnd) {
      jgen.writeEndObject();
    }
  }
}
